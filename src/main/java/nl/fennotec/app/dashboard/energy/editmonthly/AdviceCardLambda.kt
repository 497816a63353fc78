/*
 * Holds the arguments of one AdviceCard call as fields so that AdviceCard can be called again
 * later with the same values through a plain (Composer, Int) function.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel

// Re-invokes AdviceCard when its recompose scope restarts.
class AdviceCardLambda(
    private val onAdviceCardClicked: () -> Unit,
    private val onAdviceButtonClick: () -> Unit,
    private val amountManagerUIModel: MonthlyAmountManagerUIModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Arguments go back in the order AdviceCard declares them; the captured changed value gets
        // its lowest bit set first, so 4 becomes 5, and default passes through unchanged.
        AdviceCard(
            onAdviceCardClicked,
            onAdviceButtonClick,
            amountManagerUIModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
