/*
 * Stores the advised amount text, the enabled state and an optional modifier so that AdviceText
 * can be called again with exactly these values.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes AdviceText when its recompose scope restarts.
class AdvisedAmountLambda(
    private val advisedAmount: String,
    private val enabled: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // A null modifier is forwarded as null, not replaced here.
        AdviceText(
            advisedAmount,
            enabled,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            default
        )
    }
}
