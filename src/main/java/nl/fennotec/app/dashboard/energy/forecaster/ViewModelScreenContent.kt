/*
 * Defers a GreenEnergyForecasterScreen call for a given view model and modifier until a Composer
 * is supplied.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel

class ViewModelScreenContent(
    @JvmField val viewModel: GreenEnergyForecasterViewModel,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags gain bit 0 (for example, 0 becomes 1), and the changed parameter goes
        // unused.
        val flags = updateChangedFlags(changedFlags or 1)
        GreenEnergyForecasterScreen(viewModel, modifier, composer, flags, defaultFlags)
    }
}
