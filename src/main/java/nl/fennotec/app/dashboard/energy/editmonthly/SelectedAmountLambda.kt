package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

// Re-invokes AmountSlider when its recompose scope restarts.
class SelectedAmountLambda(
    private val onSelectedAmount: (StepUIModel<Long>, Int) -> Unit,
    private val amountManagerUIModel: MonthlyAmountManagerUIModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    /**
     * Both arguments of onSelectedAmount are forwarded untouched; only the captured changed
     * value gets its lowest bit set before the call.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        AmountSlider(
            onSelectedAmount,
            amountManagerUIModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
