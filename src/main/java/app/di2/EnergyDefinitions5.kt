/*
 * Builds one of three objects for a Koin scope, selected by kind: the energy overview repository,
 * an energy period holder, or prepayment tracking. Kind 0 and 1 pick the first two, and every
 * other value builds the tracking object. The repository receives three separate KeyedCache
 * instances that differ only by their named qualifiers.
 */
package app.di2

import cache.KeyedCache
import config.ConfigRepository
import app.repository.EnergyOverviewRepository
import energysource.EnergyProductSource
import functions.Function2
import nl.fennotec.app.domain.product.energy.EnergyPeriodHolder
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.PrepaymentTracking
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifier.Qualifier

class EnergyDefinitions5(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> {
            // Each qualifier must match the name under which a KeyedCache definition is
            // registered, or that lookup fails. The argument order binds each named cache to its
            // constructor position.
            EnergyOverviewRepository(scope.get(KeyedCache::class, Qualifier("energyTopicalLanteRiaCache"), null), scope.get(KeyedCache::class, Qualifier("energyAllLanteRiaCache"), null), scope.get(KeyedCache::class, Qualifier("energyPeriodsCache"), null))
        }
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = DomainModule.module
            EnergyPeriodHolder(scope.get(EnergyProductSource::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            PrepaymentTracking(scope.get(ConfigRepository::class, null, null))
        }
    }
}
