/*
 * Picks the energy dashboard context for a product list. Only when the active product is an
 * EnergyProduct with status Active does it return the source's flow; any other product type or
 * status yields a flow that emits a single null.
 */
package nl.fennotec.app.domain.product.energy

import energydata.EnergyProductSource
import energy4.DashboardContext as EnergyDashboardHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.model.EnergyProduct
import app.domain.feedback.ProductList

class EnergyMandateRepository(
    private val source: EnergyProductSource,
    private val observeProducts: ObserveProducts,
    private val priceHolder: EnergyPriceHolder,
) {
    fun observeDashboard(productList: ProductList, forceRefresh: Boolean): Flow<EnergyDashboardHolder?> {
        return when (productList.activeProduct) {
            is EnergyProduct -> when (productList.activeProduct.status) {
                // The forceRefresh flag goes to the source unchanged.
                EnergyProduct.Status.Active -> source.observeDashboardContext(productList.activeProduct, forceRefresh)
                else -> flowOf(null)
            }
            else -> flowOf(null)
        }
    }
}
