/*
 * Stores every argument of one MobileDashboardLayout call so that call can be replayed later as a
 * (Composer, Int) function. Invoking it passes the stored dashboard, navigator, callbacks, feature
 * toggles and modifier straight through, and adds only the composer supplied at call time.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dashboard2.CreditStatus
import dashboard2.DashboardState
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

class MobileDashboardBodyLambda(val dashboard: DashboardState, val usage: DashboardNavigator?, val onSimCardButtonClicked: () -> Unit, val onInvoicesClicked: () -> Unit, val onContractClicked: () -> Unit, val onHeaderOfferDismissed: (DashboardOffer) -> Unit, val onHeaderOfferOpened: (DashboardOffer) -> Unit, val onBuyExtraClicked: (MobileUsageCardType) -> Unit, val onCreditCardClicked: (CreditStatus) -> Unit, val onNewsItemClicked: (NewsItem) -> Unit, val onActivateSimCardButtonClicked: () -> Unit, val featureFlags: FeatureToggles, val modifier: Modifier?, val changed: Int, val changedFlags: Int, val defaultFlags: Int) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // changed gets bit 0 set before a_2.o, so a stored 0x10 goes in as 0x11. changedFlags goes
        // through a_2.o as stored, and defaultFlags is passed untouched.
        MobileDashboardLayout(this.dashboard, this.usage, this.onSimCardButtonClicked, this.onInvoicesClicked, this.onContractClicked, this.onHeaderOfferDismissed, this.onHeaderOfferOpened, this.onBuyExtraClicked, this.onCreditCardClicked, this.onNewsItemClicked, this.onActivateSimCardButtonClicked, this.featureFlags, this.modifier, composer, a_2.o(changed or 1), a_2.o(changedFlags), this.defaultFlags)
    }

}
