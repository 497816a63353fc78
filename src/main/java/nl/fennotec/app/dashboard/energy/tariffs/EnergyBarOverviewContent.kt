/*
 * Holds the arguments of one TariffCard call and replays that call with whatever composer is
 * passed in, so the card can be drawn again from the stored overview, split, modifier and flags.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import app.energy.tariff.EnergyTariffOverviewUIModel

/**
 * A null split or modifier is passed on to TariffCard as it is.
 */
class EnergyBarOverviewContent(
    val overview: EnergyTariffOverviewUIModel,
    val split: TariffSplit?,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    /**
     * changedFlags has bit 0 set before a_2.o is applied, and defaultFlags go in unchanged as
     * changedMask1.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        TariffCard(
            overview = overview,
            split = split,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
        )
    }
}
