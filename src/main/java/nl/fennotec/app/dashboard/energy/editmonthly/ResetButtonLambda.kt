/*
 * Keeps the inputs of one ResetButton call and passes them back into ResetButton when invoked with
 * a Composer.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes ResetButton when its recompose scope restarts.
class ResetButtonLambda(
    private val changed: Int,
    private val default: Int,
    private val modifier: Modifier?,
    private val onResetButtonClick: () -> Unit,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // ResetButton takes the two flag integers before the Composer, modifier, callback and
        // enabled state; swapping the first two would still compile but would pass the wrong
        // values.
        ResetButton(
            androidx.compose.foundation.a_2.o(changed or 1),
            default,
            composer,
            modifier,
            onResetButtonClick,
            enabled
        )
    }
}
