/*
 * Replays a MobileDashboardState call with a stored navigator and the dismiss and open offer
 * callbacks, using the composer given at invoke time.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

class MobileDashboardOfferLambda(val usage: DashboardNavigator?, val onDismissOfferClicked: (DashboardOffer) -> Unit, val onOpenOfferClicked: (DashboardOffer) -> Unit, val changed: Int) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // changed is ORed with 1 before a_2.o, so a stored 6 goes in as 7.
        MobileDashboardState(this.usage, this.onDismissOfferClicked, this.onOpenOfferClicked, composer, a_2.o(changed or 1))
    }

}
