/*
 * Bridges the compiled call to ReportMoveProductsScreen, resolving the view model when the call
 * leaves it out.
 */
package nl.fennotec.app.more.reportmove

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.navigation.NavController
import nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel
import org.koin.androidx.compose.koinViewModel

// The report-move screen as its compiled restart lambda calls it, with the composer, the changed
// flags and the default bits (bit 2 set: the view model takes its default).

internal fun ReportMoveProductsScreen(
    navController: NavController,
    model: ReportMoveProductsViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 2 is 1 shl 1, the view model's place after navController; when it is set, or model is
    // null, koinViewModel resolves one.
    ReportMoveProductsScreen(navController, if (default and 2 != 0 || model == null) koinViewModel() else model)
}
