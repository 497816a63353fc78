/*
 * Wraps the arguments for one TariffSplit call in an object, so that the same call can be made
 * again on recomposition with a fresh Composer.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.energy.tariff.EnergySplitTariffUIModel

internal class TariffSplitRowLambda(val tariffSplit: EnergySplitTariffUIModel, val iconRes: Int, val modifier: Modifier, val showExpandIcon: Boolean, val titleRes: Int, val amountRes: Int, val flagsA: Int, val flagsB: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // flagsA gets its lowest bit set and goes through updateChangedFlags, while flagsB is
        // passed through unchanged.
        TariffSplit(
            tariffSplit,
            iconRes,
            modifier,
            showExpandIcon,
            titleRes,
            amountRes,
            composer,

            updateChangedFlags(flagsA or 1),
            flagsB,
        )
    }
}
