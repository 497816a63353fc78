package app.di2

import dashboard.DashboardStateHolder
import energydata.EnergyRepository
import nl.fennotec.app.dashboard.mobile.MobileDashboardStrings
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.energy.EnergyCostHolder
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import melrero.MelreRoStrings

class DashboardDefinitions4(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Any selector other than 0, 1 or 2, negative values included, falls through to the
        // MelreRoMapper branch instead of failing.
        return when (selector) {
            0 -> MobileDashboardStrings()
            1 -> DashboardStateHolder()
            2 -> {
                // The repository is resolved before ObserveProducts, though the constructor takes
                // them in the opposite order.
                val energyRepository = scope.get<EnergyRepository>(null, null)
                val observeProducts = scope.get<ObserveProducts>(null, null)
                EnergyCostHolder(observeProducts, energyRepository)
            }
            else -> MelreRoMapper(scope.get<MelreRoStrings>(null, null))
        }
    }
}
