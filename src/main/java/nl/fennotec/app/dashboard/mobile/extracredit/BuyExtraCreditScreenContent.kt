package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Restarts the title composable with the same arguments when its scope recomposes.
class BuyExtraCreditScreenContent(
    val changed: Int,
    val defaults: Int,
    val modifier: Modifier?,
    val onCloseClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores force and always forwards the stored changed and defaults flags, so the restarted
     * call sees the arguments it had on first composition.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Sets the low bit of changed before handing it back, forcing the title to recompose
        // instead of skipping.
        ExtraCreditTitle(onCloseClick, modifier, composer, a_2.o(changed or 1), defaults)
    }
}
