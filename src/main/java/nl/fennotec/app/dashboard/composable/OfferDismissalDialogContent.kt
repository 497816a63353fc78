/*
 * Re-invokes DashboardRenewalOfferDialog.OfferDismissalDialog with its saved shown state,
 * callbacks and modifier. The saved changed value, with bit 0 set and passed through a_2.o,
 * replaces the incoming flags.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.offers.OfferDisplayState
import app.dashboard.offers.RenewalCardOffer

class OfferDismissalDialogContent(
    val state: OfferDisplayState.Shown,
    val onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    val onCancelOfferDismissal: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        DashboardRenewalOfferDialog.OfferDismissalDialog(state, onConfirmOfferDismissal, onCancelOfferDismissal, modifier, composer, androidx.compose.foundation.a_2.o((changed or 1)), defaultFlags)
    }
}
