/*
 * Wraps the energy dashboard's amount row and monthly amount card for calls that pass a Composer
 * and flag words. Each wrapper runs the composable through LoweredCalls.compose and picks the
 * modifier with orDefault from changed1 and the modifier's position. changed is accepted but never
 * read.
 */
package app.dashboard2

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import active.EnergyMonthlyAmountCard
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel

// The energy dashboard's cards as their compiled (lowered) restart lambdas call them: with the
// composer, the changed flags and, in changed1, the default mask (bit 1 shl n: parameter n left
// at its default, here always the modifier).

/** [AmountRow] under the name its restart lambda gives it; the box colour comes packed, bit 16 of [changed1]: modifier at its default. */
fun KeyAmount(
    keyText: String,
    amountText: String,
    amount: Long,
    highlighted: Boolean,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    changed1: Int,
) = LoweredCalls.compose(composer) {
    // The colour arrives as a Long holding the packed bits; reading it as a ULong rebuilds the
    // Color with the same bits. The modifier's position 4 corresponds to mask bit 16.
    AmountRow(keyText, amountText, Color(amount.toULong()), highlighted, modifier.orDefault(changed1, 4))
}

/**
 * The monthly amount card ([EnergyMonthlyAmountCard]) under the name its restart lambda gives it;
 * bit 4 of [changed1]: modifier at its default.
 */
fun MonthlyAmountCard(
    suggestion: EnergyDashboardMonthlyAmountUIModel?,
    onAmountCardClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    changed1: Int,
) = LoweredCalls.compose(composer) {
    // suggestion may be null and is passed on as it is.
    EnergyMonthlyAmountCard(suggestion, onAmountCardClick, modifier.orDefault(changed1, 2))
}
