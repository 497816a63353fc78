/*
 * Defers one of two composable calls chosen by kind. Kind 0 draws the forecaster graph legend from
 * an overview model, and any other kind shows the payload as a snackbar message. Both paths
 * forward the modifier, the stored changedFlags with bit 0 set, and defaultFlags. The changed
 * argument of invoke is ignored.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.forecast.ui.EnergyForecastOverviewUIModel
import nl.fennotec.app.generic.compose.composable.SnackbarComposables

/**
 * payload must be an EnergyForecastOverviewUIModel for kind 0 and a String for every other kind.
 * Otherwise the cast in invoke throws ClassCastException.
 */
class ModelOrTextContent(
    @JvmField val payload: Any,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 renders the overview legend, any other kind renders plain text
        when (kind) {
            0 -> {
                val uiModel = payload as EnergyForecastOverviewUIModel
                GreenEnergyForecasterGraph.Legend(
                    uiModel,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                val text = payload as String
                SnackbarComposables.SnackbarMessage(
                    text,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
