/*
 * Hides the bottom sheet in a coroutine and then runs the cancel callback once that job finishes.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class RenewalOfferDismissSheetAction(
    private val sheetState: SheetState,
    private val onCancelOfferDismissal: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // The completion handler runs whether hiding succeeds, fails or is cancelled.
        scope.launch { sheetState.hide() }
            .invokeOnCompletion(CancelOfferDismissalOnError(onCancelOfferDismissal))
    }
}
