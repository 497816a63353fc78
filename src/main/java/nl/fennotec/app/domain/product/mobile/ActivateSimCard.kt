/*
 * Activates the SIM of the active mobile product with a PUK code, then clears the mobile data held
 * by both repositories. An invalid code throws before any product lookup.
 */
package nl.fennotec.app.domain.product.mobile

import kotlinx.coroutines.flow.first
import repository.MobileRepository
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.exception.InvalidPukCodeException
import repository.ProductRepository

class ActivateSimCard(
    val observeProducts: ObserveProducts,
    val mobileRepository: MobileRepository,
    val validator: PukCodeValidator,
    val productCache: ProductRepository,
) {
    suspend fun activate(code: String) {
        if (!validator.isValid(code)) throw InvalidPukCodeException(code)

        // first skips Loading and Error states and waits for the first Data state. It throws
        // NoSuchElementException if the stream ends without one.
        with(observeProducts.observeProducts(ProductType.Mobile).first { it is StatefulData.Data }) {
            when (this) {
                is StatefulData.Data -> mobileRepository.activateSim(
                    subscriptionId = data.activeProduct.identifier.productId,
                    pukCode = code,
                )
                else -> return
            }
        }

        // Both repositories are cleared only after activateSim returns, so a failed activation
        // leaves them unchanged.
        mobileRepository.clear()
        productCache.clearProducts(ProductType.Mobile)
    }

}
