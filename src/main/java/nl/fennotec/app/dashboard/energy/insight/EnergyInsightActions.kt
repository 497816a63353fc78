/*
 * Dispatches on `$id`, with `$this` cast to the type that id needs: 0 reports ElectricityUsage to
 * a callback, 1 passes a String to a_2.p, 2 starts the forecaster fetch before returning r1_2.c of
 * its uiStateFlow, and any other id returns SplashViewModel.combineNavigation.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import nl.fennotec.app.presentation.splash.SplashViewModel
import p9.a_2

// Runs one of several actions, selected by id, on the captured object.
class EnergyInsightActions(
  public val `$id`: Int,
  public val `$this`: Any?,
) : () -> Any {
  public override operator fun invoke(): Any {
    when (`$id`) {
        0 -> {
            (`$this` as (EnergyInsightType) -> Unit).invoke(EnergyInsightType.ElectricityUsage)
            return Unit
        }
        1 -> return a_2.p(`$this` as String)
        2 -> {
            (`$this` as GreenEnergyForecasterViewModel).fetchForecasts()
            return r1_2.c(`$this`.uiStateFlow)
        }
    }
    // Reached for every id other than 0, 1 and 2, for example 3 or -1.
    return SplashViewModel.combineNavigation(`$this` as SplashViewModel)
  }
}
