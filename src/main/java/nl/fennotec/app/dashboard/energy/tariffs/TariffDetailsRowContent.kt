/*
 * Replays TariffDetailsRowComposable as an extension on a captured row scope. It passes along
 * three flag values, the amount text, the modifier, the enabled and highlighted switches and two
 * Long values. The composable has to run on rowScope, so that scope is kept alongside the
 * arguments.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TariffDetailsRowContent(
    val rowScope: l_2,
    val flagsA: Int,
    val flagsB: Int,
    val flagsC: Int,
    val amountText: String,
    val modifier: Modifier?,
    val enabled: Boolean,
    val highlighted: Boolean,
    val primaryValue: Long,
    val secondaryValue: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only changedFlags is reworked, with bit 0 set and then a_2.o applied; flagsA to flagsC
        // are handed on as stored.
        rowScope.TariffDetailsRowComposable(
            flagsA = flagsA,
            flagsB = flagsB,
            flagsC = flagsC,
            amountText = amountText,
            modifier = modifier,
            enabled = enabled,
            highlighted = highlighted,
            primaryValue = primaryValue,
            secondaryValue = secondaryValue,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
        )
    }
}
