/*
 * Captures every argument of a MobileDashboardPullToRefresh call and replays that call as a
 * (Composer, Int) function. The arguments include the ComparisonState of the dashboard, the
 * enabled switch, the refresh and retry callbacks and all dashboard card callbacks. Only the
 * composer comes from the caller; every other value is fixed at construction.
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
import state.ComparisonState

class MobileDashboardScreenLambda(val state: ComparisonState<DashboardState, Unit>, val enabled: Boolean, val usage: DashboardNavigator?, val onRefresh: () -> Unit, val onRetryClicked: () -> Unit, val onBuyExtraClicked: (MobileUsageCardType) -> Unit, val onCreditCardClicked: (CreditStatus) -> Unit, val onSimCardButtonClicked: () -> Unit, val onInvoicesClicked: () -> Unit, val onHeaderOfferDismissed: (DashboardOffer) -> Unit, val onHeaderOfferOpened: (DashboardOffer) -> Unit, val onNewsItemClicked: (NewsItem) -> Unit, val onActivateSimCardButtonClicked: () -> Unit, val onContractClicked: () -> Unit, val featureFlags: FeatureToggles, val modifier: Modifier?, val changed: Int, val changedFlags: Int, val defaultFlags: Int) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // onSimCardButtonClicked, onInvoicesClicked, onActivateSimCardButtonClicked and
        // onContractClicked all share the type () -> Unit, and this order differs from
        // MobileDashboardBodyLambda's. The compiler cannot catch two of them swapped here, so keep
        // MobileDashboardPullToRefresh's parameter order. changed gains bit 0, so 0x12 becomes
        // 0x13, before a_2.o.
        MobileDashboardPullToRefresh(this.state, this.enabled, this.usage, this.onRefresh, this.onRetryClicked, this.onBuyExtraClicked, this.onCreditCardClicked, this.onSimCardButtonClicked, this.onInvoicesClicked, this.onHeaderOfferDismissed, this.onHeaderOfferOpened, this.onNewsItemClicked, this.onActivateSimCardButtonClicked, this.onContractClicked, this.featureFlags, this.modifier, composer, a_2.o(changed or 1), a_2.o(changedFlags), this.defaultFlags)
    }

}
