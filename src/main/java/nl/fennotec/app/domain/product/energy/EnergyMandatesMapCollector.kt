/*
 * Turns each dashboard context it receives into one product energy mandates item. The item pairs
 * the context with the product list given at construction and the first dashboard type read from
 * the repository's price holder. It then passes the item, wrapped as Data, to the downstream
 * collector.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import energy4.DashboardContext
import energy4.ProductEnergyMandates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class EnergyMandatesMapCollector<T>(
    private val collector: FlowCollector<StatefulData<out ProductEnergyMandates>>,
    private val productList: ProductList,
    private val repository: EnergyMandateRepository,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Smart-casts value so it can be passed as the dashboard context below; a value of any
        // other type throws here.
        value as DashboardContext
        // Waits for the current dashboard type before combining it with the context
        val type = repository.priceHolder.source.telnoRaDashboardType().first()
        val mandates = ProductEnergyMandates(
            productList = productList,
            dashboardContext = value,
            telnoRaDashboardType = type,
        )

        // Each incoming context yields exactly one Data emission; this collector never emits
        // Loading or Error.
        collector.emit(StatefulData.Data(mandates))
    }
}
