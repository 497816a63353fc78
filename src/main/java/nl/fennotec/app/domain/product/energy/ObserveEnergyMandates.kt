/*
 * Combines three sources into one dashboard state: the energy product list, the mandates of the
 * listed products, and the stored free-energy dashboard choice. Loading and error states of the
 * list pass straight through. Only a loaded list starts the mandate and choice flows.
 */
package nl.fennotec.app.domain.product.energy

import energydata.EnergyProductSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import mandates.EnergyMandatesDynamicData
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType

/**
 * The active energy product's mandates (none unless it supplies now) with the chosen energy
 * dashboard, as the energy products, the mandates and the choice change.
 */
class ObserveEnergyMandates(
    private val observeProducts: ObserveProducts,
    private val repository: EnergyMandateRepository,
    private val source: EnergyProductSource,
) {
    /**
     * combine waits until both the mandates and the dashboard type have emitted once, then emits
     * on each change of either. Through flatMapLatest, a new list state cancels the combine of the
     * old list. With forceRefresh false, this observation does not force a refresh.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<StatefulData<EnergyMandatesDynamicData>> =
        observeProducts(ProductType.Energy).flatMapLatest { state ->
            when (state) {
                is StatefulData.Data -> combine(
                    repository.observeDashboard(state.data, forceRefresh = false),
                    source.observeTelnoRaDashboardType(),
                ) { mandates, dashboardType ->
                    StatefulData.Data(EnergyMandatesDynamicData(state.data, mandates, dashboardType))
                }
                is StatefulData.Error -> flowOf(state)
                is StatefulData.Loading -> flowOf(state)
            }
        }
}

/** The energy product's mandates and dashboard choice, kept on the device and at the energy API. */
typealias EnergyMandateObserver = EnergyProductSource
