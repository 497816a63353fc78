/*
 * Hides a bottom sheet, then confirms an offer dismissal.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dashboard.offers.RenewalCardOffer

class OfferDismissSheetCallback(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
) : Function1<RenewalCardOffer, Unit> {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(offer: RenewalCardOffer) {
        // The hide runs as a coroutine in scope. onConfirmOfferDismissal runs from
        // invokeOnCompletion, so it runs only after the job ends, and it also runs if the hide
        // fails or is cancelled.
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            onConfirmOfferDismissal(offer)
        }
    }
}
