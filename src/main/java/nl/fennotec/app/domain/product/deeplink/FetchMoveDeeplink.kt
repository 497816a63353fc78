/*
 * Gets a move deeplink for the given product type: products of that type are fetched, and the
 * gateway receives the type and the active product's identifier.
 */
package nl.fennotec.app.domain.product.deeplink

import deeplink.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

public class FetchMoveDeeplink(
    val repository: DeeplinkGateway,
    private val fetchProducts: FetchProducts,
) {
   public suspend operator fun invoke(productType: ProductType): String =
        repository.getDeeplink(productType, fetchProducts.fetch(productType).activeProduct.identifier)

   /**
    * Passes the type straight to invoke.
    */
   public suspend fun buildDeeplink(productType: ProductType): String = invoke(productType)
}
