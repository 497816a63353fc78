/*
 * Defers a call to GreenEnergyForecasterContent. It stores the comparison state of the forecaster
 * UI state, the selected tick, the day and bar callbacks, the interactivity flag, a retry callback
 * and a modifier. invoke forwards them in that order together with the supplied Composer.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import forecasterstate.ForecasterUiState
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay
import state.ComparisonState

class ForecastScreenContent(
    @JvmField val state: ComparisonState<ForecasterUiState, Unit>,
    @JvmField val uiModel: GreenEnergyForecastXTickUIModel?,
    @JvmField val onDaySelected: (GreenEnergyForecastDay) -> Unit,
    @JvmField val onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
    @JvmField val isInteractive: Boolean,
    @JvmField val onRetryClicked: () -> Unit,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * onDaySelected comes before onBarSelected here, the reverse of the order DataScreenContent
     * uses. The changed parameter is ignored in favour of the stored flags with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GreenEnergyForecasterContent(
            state,
            uiModel,
            onDaySelected,
            onBarSelected,
            isInteractive,
            onRetryClicked,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
