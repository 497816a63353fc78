/*
 * Adapts a flow of dashboard contexts into a flow of stateful mandates by collecting the source
 * through EnergyMandatesMapCollector, so every context becomes one Data item.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import energy4.DashboardContext
import energy4.ProductEnergyMandates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnergyMandatesMapFlow(
    private val source: Flow<DashboardContext>,
    private val productList: ProductList,
    private val repository: EnergyMandateRepository,
) : Flow<StatefulData<out ProductEnergyMandates>> {
    override suspend fun collect(collector: FlowCollector<StatefulData<out ProductEnergyMandates>>) {
        // A fresh mapping collector is built on every collect call, so separate collectors share
        // no mapping state.
        source.collect(
            EnergyMandatesMapCollector(
                collector,
                productList,
                repository
            )
        )
    }
}
