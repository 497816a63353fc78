/*
 * Captures the arguments of one OffersSection call so that, as a (Composer, Int) -> Unit function,
 * it can repeat the call.
 */
package dashboard3

import androidx.compose.runtime.Composer
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

class OfferSectionLambda constructor(
    @JvmField val offerState: DashboardNavigator,
    @JvmField val onDismissOfferClicked: (DashboardOffer) -> Unit,
    @JvmField val onOpenOfferClicked: (DashboardOffer) -> Unit,
    @JvmField val changed: Int,
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, p1: Int) {
        // p1 is ignored; changed gets bit 0 set before a_2.o, the same treatment
        // DashboardContentLambda gives its first mask.
        OffersSection(offerState = offerState, onDismissOfferClicked = onDismissOfferClicked, onOpenOfferClicked = onOpenOfferClicked, composer = composer, changed = androidx.compose.foundation.a_2.o(changed or 1))
    }
}
