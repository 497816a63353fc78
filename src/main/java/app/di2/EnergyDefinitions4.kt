package app.di2

import energydata.EnergyProductSource
import nl.fennotec.app.data.product.allinone.PackageMapper
import nl.fennotec.app.domain.product.energy.EnergyPriceHolder
import nl.fennotec.app.presentation.dashboard.energy.LanteRiaHolder
import nl.fennotec.app.presentation.dashboard.energy.costs.CostChartBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions, the created type is chosen by kind.
class EnergyDefinitions4(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 and 1 are explicit; every other kind builds LanteRiaHolder.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // PackageMapper has no dependencies, so this kind never fails on lookup.
        0 -> PackageMapper()
        1 -> EnergyPriceHolder(scope.get<EnergyProductSource>())
        else -> LanteRiaHolder(scope.get<CostChartBuilder>())
    }
}
