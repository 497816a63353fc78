/*
 * Turns a tapped day into pager movement.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.pager.PagerState
import app.energy.tariff.EnergyTariffsDayItem
import app.energy.tariff.EnergyTariffsDaysUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Moves the pager to the selected day on the given scope.
class TariffsPageSelectedLambda(
        private val coroutineScope: CoroutineScope,
        private val pagerState: PagerState,
        private val energyTariffsDays: EnergyTariffsDaysUIModel
) : (EnergyTariffsDayItem) -> Unit {
    override fun invoke(it: EnergyTariffsDayItem) {
        // Each call starts its own coroutine on the stored scope, so invoke does not wait for the
        // pager to move, and repeated taps each launch separate work.
        coroutineScope.launch {
            normalEnergyTariffsDetailsContentAction(
                pagerState, energyTariffsDays, it
            )
        }
    }
}
