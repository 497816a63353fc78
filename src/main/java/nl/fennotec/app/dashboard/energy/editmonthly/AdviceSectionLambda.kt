/*
 * Captures a scope value, the advice button callback, the monthly amount model, an optional
 * modifier and two flag integers, and passes them back into AdviceSection together with the
 * Composer each time it is invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel

// Re-invokes AdviceSection when its recompose scope restarts.
class AdviceSectionLambda(
    private val scope: l_2,
    private val onAdviceButtonClick: () -> Unit,
    private val amountManagerUIModel: MonthlyAmountManagerUIModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The scope goes first, ahead of the callback, and changed is ORed with 1 before the
        // conversion call.
        AdviceSection(
            scope,
            onAdviceButtonClick,
            amountManagerUIModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
