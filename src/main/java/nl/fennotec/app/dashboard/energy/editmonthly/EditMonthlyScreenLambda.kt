/*
 * Captures the full set of edit form inputs (the save, reset and amount-selection callbacks, two
 * advice callbacks, the monthly amount model, the enabled switch and an optional modifier) and
 * calls EditForm again with them on each invocation.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

// Re-invokes EditForm when its recompose scope restarts.
class EditMonthlyScreenLambda(
    private val onSaveButtonClick: () -> Unit,
    private val onResetButtonClick: () -> Unit,
    private val onSelectedAmount: (StepUIModel<Long>, Int) -> Unit,
    private val onAdviceCardClicked: () -> Unit,
    private val onAdviceButtonClick: () -> Unit,
    private val amountManagerUIModel: MonthlyAmountManagerUIModel,
    private val enabled: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The five callbacks are passed by reference, so the repeated EditForm call invokes the
        // same lambdas as the first call; the argument order must stay in step with EditForm's
        // parameter list.
        EditForm(
            onSaveButtonClick,
            onResetButtonClick,
            onSelectedAmount,
            onAdviceCardClicked,
            onAdviceButtonClick,
            amountManagerUIModel,
            enabled,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
