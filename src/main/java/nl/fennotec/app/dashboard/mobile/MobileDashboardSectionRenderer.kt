/*
 * Draws the dashboard body for one DashboardState, with the navigator, card callbacks and feature
 * toggles fixed at construction. It fills in the state's change bits when the caller left them
 * empty, then runs a mask check. When that check passes and composer.t() is true, it calls
 * composer.w(); otherwise it calls MobileDashboardLayout with no modifier.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.runtime.Composer
import lowered.*
import dashboard2.CreditStatus
import dashboard2.DashboardState
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

class MobileDashboardSectionRenderer(val usage: DashboardNavigator?, val onSimCardButtonClicked: () -> Unit, val onInvoicesClicked: () -> Unit, val onContractClicked: () -> Unit, val onHeaderOfferDismissed: (DashboardOffer) -> Unit, val onHeaderOfferOpened: (DashboardOffer) -> Unit, val onBuyExtraClicked: (MobileUsageCardType) -> Unit, val onCreditCardClicked: (CreditStatus) -> Unit, val onNewsItemClicked: (NewsItem) -> Unit, val onActivateSimCardButtonClicked: () -> Unit, val featureFlags: FeatureToggles) : (DashboardState, Composer, Int) -> Unit {
    override operator fun invoke(it: DashboardState, composer: Composer, changed: Int) {
        var changed = changed
        // composer.I(it) decides between 4 and 2 for empty 0xE bits, and a nonzero field from the
        // caller is kept as given.
        if ((changed and 0xE) == 0) {
            changed = changed or if (composer.I(it)) 4 else 2
        }
        // Skip when the dashboard did not change
        if (((changed and 0x5B) == 18) && composer.t()) {
            // Taken when changed and 0x5B equals 18 and composer.t() is true. An incoming 0x10
            // plus 2 gives 0x12, which matches, while 0x10 plus 4 gives 0x14 and falls through to
            // the layout.
            composer.w()
        } else {
            // Only the state's 0xE bits are forwarded from changed; 0x40 and 4096 are passed as
            // fixed flags and the modifier as null.
            MobileDashboardLayout(it, this.usage, this.onSimCardButtonClicked, this.onInvoicesClicked, this.onContractClicked, this.onHeaderOfferDismissed, this.onHeaderOfferOpened, this.onBuyExtraClicked, this.onCreditCardClicked, this.onNewsItemClicked, this.onActivateSimCardButtonClicked, this.featureFlags, null, composer, (changed and 0xE) or 0, 0x40, 4096)
        }
    }

}
