/*
 * Maps each emission of the observed product state one to one into what a dashboard header needs:
 * the active product and the rest. Only Data is transformed.
 */
package nl.fennotec.app.presentation.dashboard.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product

/**
 * The products of one type as a dashboard shows them: the one it shows (the active product of the
 * type) and the customer's other products of that type.
 */
class DashboardProducts(
    val currentProduct: Product,
    val otherProducts: List<Product>,
)

/**
 * The products of [productType] as [DashboardProducts]; loading and error states pass through.
 */
fun ObserveProducts.fetchProducts(productType: ProductType): Flow<StatefulData<DashboardProducts>> =
    observeProducts(productType).map { state ->
        when (state) {
            is StatefulData.Data -> {
                // The other products are those not equal (by equals) to the active one, so copies
                // of it are dropped too; for example, products [A, B, A] with A active give others
                // [B].
                val current = state.data.activeProduct
                StatefulData.Data(
                    DashboardProducts(
                        currentProduct = current,
                        otherProducts = state.data.products.filter { it != current },
                    )
                )
            }
            is StatefulData.Error -> state
            // Loading and Error carry no products, so they pass through unchanged.
            StatefulData.Loading -> StatefulData.Loading
        }
    }
