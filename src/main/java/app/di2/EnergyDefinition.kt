/*
 * Acts as the Koin factory for energy-related objects: the stored index selects which one to
 * construct, and every dependency is taken from the scope.
 */
package app.di2

import nl.fennotec.app.dashboard.energy.costs.LanteRiaAxisLabels
import nl.fennotec.app.domain.product.energy.EnergyMetaDataFlow
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightTracking
import app.repository.ProductDayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class EnergyDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Indexes outside 0 to 2 all yield EnergyInsightTracking.
        return when (index) {
            0 -> LanteRiaAxisLabels(context = p1.get())
            // The three caches are looked up by named qualifier rather than by type alone. Each
            // name must match a definition registered under that exact qualifier, or the lookup
            // fails when this repository is built.
            1 -> ProductDayRepository(
                productInfoCache = p1.get(named("energyTopicalEnergyTariffsCache")),
                dayItemsCache = p1.get(named("energyTariffsDetailsCache")),
                dayListCache = p1.get(named("energyPeriodsCache"))
            )
            2 -> EnergyMetaDataFlow(
                observeProducts = p1.get(),
                dataSource = p1.get()
            )
            else -> EnergyInsightTracking(p1.get())
        }
    }
}
