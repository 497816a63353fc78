package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Restarts the top bar composable with the same arguments when its scope recomposes.
class BuyExtraDataScreenContent(
    val changed: Int,
    val defaults: Int,
    val modifier: Modifier?,
    val onCloseClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores force and always forwards the stored changed and defaults flags to the top bar.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Setting bit 1 of changed forces recomposition rather than a skip.
        BuyExtraDataTopBar(a_2.o(changed or 1), defaults, composer, modifier, onCloseClick)
    }
}
