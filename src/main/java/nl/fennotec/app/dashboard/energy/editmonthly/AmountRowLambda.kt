/*
 * Keeps the scope, the monthly amount model and an optional modifier from one AmountRow call, and
 * calls AmountRow again with them and the given Composer each time it is invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel

// Re-invokes AmountRow when its recompose scope restarts.
class AmountRowLambda(
    private val scope: l_2,
    private val amountManagerUIModel: MonthlyAmountManagerUIModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // A captured changed of 2 becomes 3 after `or 1` and then goes through the conversion
        // call.
        AmountRow(
            scope,
            amountManagerUIModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
