/*
 * Lays out the All-in-1 dashboard as one column: the offer header, then a panel chosen by the
 * runtime type of the UI model, then the news list. Each panel receives only the callbacks it
 * uses, and some callbacks serve more than one panel. The header and the news render in every
 * state; only the middle panel varies.
 */
package nl.fennotec.app.dashboard.allinone

import kotlinx.collections.immutable.toImmutableList
import allinone.dashboard.ui.AllInOneDashboard
import allinone.dashboard.ui.cancelledStatus
import allinone.dashboard.ui.closedStatus
import allinone.dashboard.ui.pendingDashboard
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import app.news.ui.NewsList
import compose.Dimens
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

/**
 * The header offer above the panel of the dashboard's state (the active dashboard's cards, the
 * cancelled or closed status, or the not yet activated card with its FAQ), then the news.
 */
@Composable
fun AllInOneDashboardContent(
    pageHeaderOffer: DashboardNavigator?,
    onDismissOfferClick: (DashboardOffer) -> Unit,
    onOpenOfferClick: (DashboardOffer) -> Unit,
    uiModel: AllInOneDashboardUIModel,
    onClickAllInOneInternetDetails: (InternetDetailsCard) -> Unit,
    onClickAllInOneTvDetails: () -> Unit,
    onClickPromotionCard: (AllInOnePromotionCard) -> Unit,
    onClickAllInOneVoipDetails: () -> Unit,
    onClickInvoicesDetails: () -> Unit,
    onClickContractDetails: () -> Unit,
    onClickItAssistance: () -> Unit,
    onClickCancelledDashboardContracts: () -> Unit,
    onClickClosedDashboardOffer: () -> Unit,
    onClickCancelledDashboardSupport: () -> Unit,
    onClickNewsItemCard: (NewsItem) -> Unit,
    onClickInstallationAssistance: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the whole column; each child builds its own modifier.
    Column(modifier = modifier) {
        DashboardContent(
            offerState = pageHeaderOffer,
            onOpenOffer = onOpenOfferClick,
            onDismissOffer = onDismissOfferClick,
        )
        // Pads the start, top and end but not the bottom. The cancelled, closed and not activated
        // panels use this padding, while the active dashboard is called without a modifier.
        val panelModifier = Modifier.padding(start = Dimens.spacing, top = Dimens.spacing, end = Dimens.spacing)
        // Example of the routing: a ClosedDashboardUIModel shows closedStatus, whose support
        // button calls onClickCancelledDashboardSupport, the same callback the cancelled panel
        // uses, and whose contract button calls onClickClosedDashboardOffer. A not activated model
        // routes support to onClickInstallationAssistance and its contract button to
        // onClickCancelledDashboardContracts. The active dashboard's support card calls
        // onClickItAssistance.
        when (uiModel) {
            is AllInOneDashboardUIModel.ActiveDashboardUIModel -> AllInOneDashboard(
                dashboard = uiModel,
                onInternetCardClicked = onClickAllInOneInternetDetails,
                onTvCardClicked = onClickAllInOneTvDetails,
                onClickPromotionCard = onClickPromotionCard,
                onVoipCardClicked = onClickAllInOneVoipDetails,
                onSupportCardClicked = onClickItAssistance,
                onInvoicesCardClicked = onClickInvoicesDetails,
                onContractCardClicked = onClickContractDetails,
            )
            is AllInOneDashboardUIModel.CancelledDashboardUIModel -> cancelledStatus(
                dashboard = uiModel,
                onClickInstallationSupport = onClickCancelledDashboardSupport,
                modifier = panelModifier,
            )
            is AllInOneDashboardUIModel.ClosedDashboardUIModel -> closedStatus(
                dashboard = uiModel,
                onClickInstallationSupport = onClickCancelledDashboardSupport,
                onClickSeeContractButton = onClickClosedDashboardOffer,
                modifier = panelModifier,
            )
            is AllInOneDashboardUIModel.NotActivatedDashboardUIModel -> pendingDashboard(
                dashboard = uiModel,
                onClickInstallationSupport = onClickInstallationAssistance,
                onClickSeeContractButton = onClickCancelledDashboardContracts,
                modifier = panelModifier,
            )
        }
        // The news, in every state, below the panel.
        NewsList(
            newsList = uiModel.news.toImmutableList(),
            onNewsItemClick = onClickNewsItemCard,
            modifier = Modifier.padding(top = Dimens.spacing),
        )
    }
}
