/*
 * Keeps the show-advice switch, the two text values and an optional modifier from one
 * AdviceInformationColumn call, and repeats that call with them when invoked.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes AdviceInformationColumn when its recompose scope restarts.
class AdviceUpdateLambda(
    private val showAdvice: Boolean,
    private val adviceUpdate: String,
    private val yearlyInvoice: String,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // adviceUpdate comes before yearlyInvoice; both are Strings, so swapping them would
        // compile but would hand each value to the other parameter.
        AdviceInformationColumn(
            showAdvice,
            adviceUpdate,
            yearlyInvoice,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
