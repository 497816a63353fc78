/*
 * Supplies four energy-related objects, picked by kind. Kind 0 gives the all-in-one dashboard
 * string provider on the Context, 1 a cached usage-costs repository over the energy API and
 * overview repository, and 2 the allocation pop-up marker. Any other value gives
 * ForecasterTracking.
 */
package app.di2

import android.content.Context
import app.energy2.EnergyApi
import config.ConfigRepository
import nl.fennotec.app.dashboard.allinone.AllInOneDashboardStringProvider
import nl.fennotec.app.data.product.energy.CachedEnergyUsageCostsRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.MarkAllocationPermissionPopUpShown
import nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterTracking
import org.koin.core.scope.Scope
import parameters.InjectionParameters
import products.EnergyProductSource
import app.repository.OverviewRepository

// Builds one of several definitions, selected by kind.
class EnergyDefinitions(val kind: Int) : (Scope, InjectionParameters) -> Any {

    /**
     * No branch reads p, so injection parameters passed with a request have no effect. Values
     * above 2 or below 0 all build ForecasterTracking.
     */
    override fun invoke(s: Scope, p: InjectionParameters): Any = when (kind) {

        0 -> AllInOneDashboardStringProvider(applicationContext = s.a(null, Context::class, null))

        1 -> CachedEnergyUsageCostsRepository(
            energyApi = s.a(null, EnergyApi::class, null),
            overviewRepository = s.a(null, OverviewRepository::class, null)
        )

        2 -> MarkAllocationPermissionPopUpShown(
            productSource = s.a(null, EnergyProductSource::class, null),
            fetchProducts = s.a(null, FetchProducts::class, null)
        )

        else -> ForecasterTracking(configRepository = s.a(null, ConfigRepository::class, null))
    }
}
