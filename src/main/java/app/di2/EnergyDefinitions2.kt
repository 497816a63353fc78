/*
 * Builds an energy mapper for Koin, picked by the integer given at construction. Each constructor
 * argument is what scope.a returns for that class, cast to it.
 */
package app.di2

import settings.EnergyConfig
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.presentation.dashboard.energy.LanteRiaHolder
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardMapper
import nl.fennotec.app.presentation.dashboard.energy.EnergyEventFactory
import nl.fennotec.app.presentation.dashboard.energy.EnergyUsageHolder
import nl.fennotec.app.presentation.dashboard.energy.costs.CostSummaryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The variant is fixed for the life of the object, so each instance always builds the same kind of
 * mapper.
 */
internal class EnergyDefinitions2(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * params is never read. A cast that does not match throws ClassCastException.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            // Only 0 selects EnergyMapper. Any other value, for example 1 or -3, falls to the
            // dashboard mapper.
            0 -> EnergyMapper(scope.a(null, EnergyConfig::class, null) as EnergyConfig)
            else -> EnergyDashboardMapper(scope.a(null, EnergyUsageHolder::class, null) as EnergyUsageHolder, scope.a(null, LanteRiaHolder::class, null) as LanteRiaHolder, scope.a(null, CostSummaryMapper::class, null) as CostSummaryMapper, scope.a(null, EnergyEventFactory::class, null) as EnergyEventFactory)
        }
}
