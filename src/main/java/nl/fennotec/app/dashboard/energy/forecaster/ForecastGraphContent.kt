/*
 * Defers a call to GreenEnergyForecasterGraph.SelectableGraph. It stores the graph model, the
 * optional selected tick, the bar callback, the interactivity flag and the modifier until a
 * Composer is supplied.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel

class ForecastGraphContent(
    @JvmField val graph: GreenEnergyForecastGraphUIModel,
    @JvmField val uiModel: GreenEnergyForecastXTickUIModel?,
    @JvmField val onBarSelected: (GreenEnergyForecastXTickUIModel) -> Unit,
    @JvmField val isInteractive: Boolean,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val recompositionFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is not used. The stored changedFlags get bit 0 set before
     * updateChangedFlags, and recompositionFlags are passed in the last position.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GreenEnergyForecasterGraph.SelectableGraph(
            graph,
            uiModel,
            onBarSelected,
            isInteractive,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            recompositionFlags
        )
    }
}
