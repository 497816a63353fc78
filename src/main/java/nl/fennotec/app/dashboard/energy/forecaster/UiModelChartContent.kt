/*
 * Defers a call to GreenEnergyForecasterGraph.GraphWithAxis with a graph model, an optional
 * selected tick, a bar callback, an interactivity flag and a modifier. The call runs with the
 * Composer passed to invoke.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel

class UiModelChartContent(
    @JvmField val uiModel: GreenEnergyForecastGraphUIModel,
    @JvmField val selectedTick: GreenEnergyForecastXTickUIModel?,
    @JvmField val onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
    @JvmField val isInteractive: Boolean,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val recompositionFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * selectedTick may be null and is passed through as is. The changed argument is ignored, and
     * recompositionFlags follow the bit-0-adjusted changedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GreenEnergyForecasterGraph.GraphWithAxis(
            uiModel,
            selectedTick,
            onBarSelected,
            isInteractive,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            recompositionFlags
        )
    }
}
