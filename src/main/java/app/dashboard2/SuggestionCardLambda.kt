/*
 * Holds the arguments of one MonthlyAmountCard call and runs it again with them when invoked with
 * a composer.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel

class SuggestionCardLambda(val suggestion: EnergyDashboardMonthlyAmountUIModel, val onAmountCardClick: () -> Unit, val modifier: Modifier, val changed: Int, val changed1: Int): Function2<Composer?, Int?, Unit> {
    /**
     * Unlike type 0 in CardActionLambda, the suggestion here is non-null. A null composer throws
     * at p0!!, and p1 is ignored.
     */
    override fun invoke(p0: Composer?, p1: Int?) {
        // changed gets bit 0 set and goes through updateChangedFlags, while changed1 is passed
        // unchanged.
        MonthlyAmountCard(
            suggestion = suggestion,
            onAmountCardClick = onAmountCardClick,
            modifier = modifier,
            composer = p0!!, changed = updateChangedFlags(changed or 0x1), changed1 = changed1)
    }
}
