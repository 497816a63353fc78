/*
 * Repeats one of two composable calls with the arguments captured at construction. Kind 0 calls
 * InfoText with a String and an f_2. Any other kind calls ReportMoveProductsScreen with a
 * NavController and a view model.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import androidx.navigation.NavController
import nl.fennotec.app.more.reportmove.ReportMoveProductsScreen
import nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel

class ComposableRouteContent(
    private val changed: Int,
    private val flags: Int,
    private val kind: Int,
    private val argument: Any?,
    private val extra: Any?,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed1: Int) {
        // changed1 is ignored. The captured changed gets bit 0 set before a_2.o, and an argument
        // of the wrong type for the kind throws ClassCastException.
        when (kind) {
            0 -> InfoText(
                argument as String,
                extra as f_2?,
                composer,
                androidx.compose.foundation.a_2.o(changed or 1),
                flags,
            )
            else -> ReportMoveProductsScreen(
                argument as NavController,
                extra as ReportMoveProductsViewModel?,
                composer,
                androidx.compose.foundation.a_2.o(changed or 1),
                flags,
            )
        }
    }
}
