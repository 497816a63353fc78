/*
 * Calls AdviceInformationContent again with the captured advice model and the optional modifier.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import app.advice.AdviceInformationUIModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes AdviceInformationContent when its recompose scope restarts.
class AdviceLambda(
    private val advice: AdviceInformationUIModel,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // flags is computed from changed with its lowest bit set, so 0 becomes 1, and default is
        // handed over unchanged.
        val flags = androidx.compose.foundation.a_2.o(changed or 1)
        AdviceInformationContent(advice, modifier, composer, flags, default)
    }
}
