package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds the layout scope and all arguments so SplitRow can be called again on
 * recomposition with the same receiver.
 */
internal class TariffDetailsRowLambda(val layoutScope: l_2, val iconRes: Int, val titleRes: Int, val amountText: String, val highlighted: Boolean, val modifier: Modifier, val flagsA: Int, val flagsB: Int, val flagsC: Int, val flagsD: Int) : Function2<Composer?, Int, Unit> {
    /**
     * Only flagsC gets bit 1 forced on and goes through updateChangedFlags; flagsA, flagsB and
     * flagsD are passed on unchanged.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        layoutScope.SplitRow(
            iconRes,
            titleRes,
            amountText,
            highlighted,
            modifier,

            flagsA,
            flagsB,
            composer,

            updateChangedFlags(flagsC or 1),
            flagsD,
        )
    }
}
