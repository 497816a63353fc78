/*
 * Holds the arguments of one ForecastDataContent call so the call can be run later with a Composer
 * supplied by the caller. invoke passes the stored data, selected tick, callbacks, interactivity
 * flag and modifier through unchanged.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay
import uistate.ForecasterUiState

class DataScreenContent(
    @JvmField val data: ForecasterUiState.Data,
    @JvmField val uiModel: GreenEnergyForecastXTickUIModel?,
    @JvmField val onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
    @JvmField val onDaySelected: (GreenEnergyForecastDay) -> Unit,
    @JvmField val isInteractive: Boolean,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The changed parameter is ignored. The stored changedFlags with bit 0 forced on (for example,
     * 4 becomes 5) go through updateChangedFlags, while defaultFlags pass as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ForecastDataContent(
            data,
            uiModel,
            onBarSelected,
            onDaySelected,
            isInteractive,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
