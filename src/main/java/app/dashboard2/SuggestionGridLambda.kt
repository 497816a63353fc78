/*
 * Holds one CardContent call's arguments and runs it again with them when invoked with a composer.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel

class SuggestionGridLambda(val suggestion: EnergyDashboardMonthlyAmountUIModel, val firstValue: Int, val secondValue: Int, val thirdValue: Int, val fourthValue: Int, val modifier: Modifier, val changed: Int, val changed1: Int): Function2<Composer?, Int?, Unit> {
    /**
     * A null composer throws at p0!!, and p1 is unused.
     */
    override fun invoke(p0: Composer?, p1: Int?) {
        // The four values map by position: first to min yearly, second to max yearly, third to
        // fixed yearly and fourth to left-over amount. All four are Int, so a swapped constructor
        // argument still compiles. changed gets bit 0 set before updateChangedFlags.
        CardContent(
            suggestion = suggestion,
            minYearlyAmount = firstValue,
            maxYearlyAmount = secondValue,
            fixedYearlyAmount = thirdValue,
            leftOverAmount = fourthValue,
            modifier = modifier,
            composer = p0!!, changed = updateChangedFlags(changed or 0x1), changed1 = changed1)
    }
}
