/*
 * Serves as a Koin definition factory that returns one of four dashboard objects, picked by index.
 * The first two take no arguments. The other two resolve their arguments by type from the scope
 * p1, and p2 is never read.
 */
package app.di2

import forecast.ForecastMapper
import nl.fennotec.app.dashboard.energy.DynamicPlanTitleProvider
import nl.fennotec.app.domain.product.energy.EnergyDataLoader
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class EnergyDashboardDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            // Indexes 0 and 1 build objects with no arguments, so neither reads the scope.
            0 -> DynamicPlanTitleProvider()
            1 -> ForecastMapper()
            2 ->
                with(p1) {
                    // All nine arguments are resolved from the scope by the type of the named
                    // constructor parameter, and one missing definition stops the loader from
                    // being built.
                    EnergyDataLoader(
                        energyRepository = get(),
                        productRepository = get(),
                        energyMandateRepository = get(),
                        monthlyAmountSuggestionFlow = get(),
                        repository = get(),
                        usageCostRepository = get(),
                        energyDataWithSettings = get(),
                        energyMetaDataFlow = get(),
                        energyPeriodHolder = get(),
                    )
                }

            else ->
                with(p1) {
                    // Any index other than 0, 1 or 2 builds the tracking object.
                    TelnoRaDetailsTracking(
                        telnoRaDetailsExperiment = get(),
                    )
                }
        }
}
