/*
 * Lays out the mobile dashboard's body in a column: an active dashboard shows MobileUsageContent,
 * a pending one shows DashboardCreatedScreen, and the state's news list follows in both cases. The
 * callbacks are split by state. Credit, SIM card and invoice clicks reach only the active content,
 * while the contract and SIM activation clicks reach only the pending screen.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.compose.DashboardCreatedScreen
import app.dashboard.compose.MobileUsageContent
import app.news.ui.NewsList
import compose.Dimens
import dashboard2.CreditStatus
import dashboard2.DashboardState
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import settings.EnergyConfig

/**
 * Body of the mobile dashboard below the offer banner, as MobileDashboardContent's lowered form
 * draws it: the usage cards of an active subscription, or the pending subscription's created
 * screen, then the news of either.
 */
@Composable
fun MobileDashboardContent(
    uiState: DashboardState,
    onUsageCardClick: (MobileUsageCardType) -> Unit,
    onCreditCardClicked: (CreditStatus) -> Unit,
    onInvoicesClicked: () -> Unit,
    onContractClicked: () -> Unit,
    onActivateSimCardButtonClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onSimCardButtonClicked: () -> Unit,
    featureFlags: EnergyConfig,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier styles only this column; each child builds its own padding from a
    // fresh Modifier.
    Column(modifier = modifier) {
        // onUsageCardClick is handed to MobileUsageContent under the name onBuyExtraClicked, and
        // featureFlags reaches only the pending screen.
        when (uiState) {
            is DashboardState.ActiveDashboard -> MobileUsageContent(
                uiModel = uiState,
                onBuyExtraClicked = onUsageCardClick,
                onCreditCardClicked = onCreditCardClicked,
                onSimCardButtonClicked = onSimCardButtonClicked,
                onInvoicesClicked = onInvoicesClicked,
                modifier = Modifier.padding(horizontal = Dimens.defaultPadding, top = Dimens.defaultPadding),
            )

            is DashboardState.PendingDashboard -> DashboardCreatedScreen(
                onClickActivateSimCardButton = onActivateSimCardButtonClicked,
                onClickSeeContractButton = onContractClicked,
                featureFlags = featureFlags,
                modifier = Modifier.padding(horizontal = Dimens.defaultPadding, top = Dimens.defaultPadding),
            )
        }
        // The news follows either state.
        NewsList(
            newsList = uiState.news,
            onNewsItemClick = onNewsItemClicked,
            modifier = Modifier.padding(top = Dimens.defaultPadding),
        )
    }
}
