/*
 * Captures every argument of one AllInOneDashboardRefreshable call so that the call can be
 * repeated with the same values, including the comparison state, the refreshing flag and the
 * refresh and retry callbacks. The class is itself a function of a composer and an int. Invoking
 * it replays the call, and nothing is computed or changed between construction and invocation.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import state.ComparisonState
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

// Restarts AllInOneDashboardRefreshable with the captured arguments.
class AllInOneDashboardContentLambda(
    val state: ComparisonState<out AllInOneDashboardUIModel, Unit>,
    val costs: DashboardNavigator?,
    val isRefreshing: Boolean,
    val onRefresh: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onInternetCardClicked: (InternetDetailsCard) -> Unit,
    val onTvCardClicked: () -> Unit,
    val onVoipCardClicked: () -> Unit,
    val onInvoicesCardClicked: () -> Unit,
    val onContractCardClicked: () -> Unit,
    val onPromotionCardClicked: (AllInOnePromotionCard) -> Unit,
    val onSupportCardClicked: () -> Unit,
    val onClosedDashboardOfferClicked: () -> Unit,
    val onCancelledDashboardContractsClicked: () -> Unit,
    val onNewsItemClicked: (NewsItem) -> Unit,
    val onClosedDashboardSupportClicked: () -> Unit,
    val onDismissOfferClicked: (DashboardOffer) -> Unit,
    val onOpenOfferClicked: (DashboardOffer) -> Unit,
    val onClickInstallationSupport: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : (Composer, Int) -> Unit {

    /**
     * Flags is unused here. The captured changed, changed1 and changed2 are what reach the call,
     * so a replay sees the change ints recorded when the lambda was built, not fresh ones.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Callback order here follows AllInOneDashboardRefreshable, not the order used for
        // AllInOneDashboardCrossfade. A swap of two () -> Unit values would still compile, so the
        // order must be checked by hand. changed has bit 1 forced on, so 0 becomes 1.
        AllInOneDashboardRefreshable(
            state,
            costs,
            isRefreshing,
            onRefresh,
            onRetryClicked,
            onInternetCardClicked,
            onTvCardClicked,
            onVoipCardClicked,
            onInvoicesCardClicked,
            onContractCardClicked,
            onPromotionCardClicked,
            onSupportCardClicked,
            onClosedDashboardOfferClicked,
            onCancelledDashboardContractsClicked,
            onNewsItemClicked,
            onClosedDashboardSupportClicked,
            onDismissOfferClicked,
            onOpenOfferClicked,
            onClickInstallationSupport,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            androidx.compose.foundation.a_2.o(changed1),
            changed2
        )
    }
}
