/*
 * Holds every argument of one AllInOneDashboardCrossfade call so that the same call can be made
 * again later. Each constructor value is kept as a read-only property. invoke passes them back in
 * a fixed order, together with the composer it receives and the three captured change ints.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

// Restarts AllInOneDashboardCrossfade with the captured arguments.
class AllInOneDashboardBodyLambda(
    val dashboard: AllInOneDashboardUIModel,
    val costs: DashboardNavigator?,
    val onCancelledDashboardContractsClicked: () -> Unit,
    val onInternetCardClicked: (InternetDetailsCard) -> Unit,
    val onPromotionCardClicked: (AllInOnePromotionCard) -> Unit,
    val onTvCardClicked: () -> Unit,
    val onVoipCardClicked: () -> Unit,
    val onClosedDashboardOfferClicked: () -> Unit,
    val onNewsItemClicked: (NewsItem) -> Unit,
    val onSupportCardClicked: () -> Unit,
    val onClosedDashboardSupportClicked: () -> Unit,
    val onInvoicesCardClicked: () -> Unit,
    val onContractCardClicked: () -> Unit,
    val onDismissOfferClicked: (DashboardOffer) -> Unit,
    val onOpenOfferClicked: (DashboardOffer) -> Unit,
    val onClickInstallationSupport: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument is ignored. Every value for the call comes from the properties captured
     * at construction.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments must stay in AllInOneDashboardCrossfade's parameter order. Only changed gets
        // its lowest bit forced on before a_2.o: for example, 6 becomes 7 and 7 stays 7. changed1
        // goes through a_2.o as it is, and changed2 is passed raw.
        AllInOneDashboardCrossfade(
            dashboard,
            costs,
            onCancelledDashboardContractsClicked,
            onInternetCardClicked,
            onPromotionCardClicked,
            onTvCardClicked,
            onVoipCardClicked,
            onClosedDashboardOfferClicked,
            onNewsItemClicked,
            onSupportCardClicked,
            onClosedDashboardSupportClicked,
            onInvoicesCardClicked,
            onContractCardClicked,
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
