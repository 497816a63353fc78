/*
 * Redraws DayInFutureMessage for one FuturePeriod with the stored modifier and flags, so the
 * message can be shown again with a new composer.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.tariff.PeriodItem

class EnergyUsagePeriodContent(
    val period: PeriodItem.FuturePeriod,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        DayInFutureMessage(
            period = period,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
        )
    }
}
