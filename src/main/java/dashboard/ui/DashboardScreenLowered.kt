/*
 * Bridges the active dashboard's compiled calling form to ActiveDashboardContent. Nineteen content
 * arguments pass through unchanged and in order, the two changed words are never read, and only
 * the modifier is worked out from the default mask.
 */
package dashboard.ui

import active.ActiveDashboardContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel.ActiveDashboardUIModel
import app.dashboard5.Mandate
import collections.persistent.BankItemList
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem

/**
 * The active energy dashboard ([ActiveDashboardContent]) as its compiled restart lambda
 * ([DashboardScreenAdapter]) calls it, by the name DashboardScreen: with the composer, two changed
 * words and a default mask (bit 0x80000, or a null modifier, leaves the modifier at its default).
 */
fun DashboardScreen(
    dashboard: ActiveDashboardUIModel,
    newsList: BankItemList<NewsItem>,
    dashboardNavigator: DashboardNavigator?,
    mandate: Mandate?,
    onNewsItemClick: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    isTelnoRa: Boolean,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onRetryClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Counting dashboard as 0, modifier is parameter 19, and 0x80000 is 1 shl 19, its default bit.
    // With defaults = 0x80000 the default Modifier is used even when a modifier was passed. With
    // defaults = 0 and a non-null modifier, the caller's modifier is used. Infix and binds tighter
    // than !=, so no extra parentheses are needed.
    ActiveDashboardContent(
        dashboard, newsList, dashboardNavigator, mandate, onNewsItemClick, onOpenSweaterCampaignClicked,
        onMonthlyUsageInfoClicked, onConsumptionCardClicked, isTelnoRa, onGreenEnergyForecasterClicked,
        onDailyReadingsMandateChecked, onAllocationMandateAccepted, onAllocationMandateDismissed, onRetryClicked,
        onDismissOfferClicked, onOpenOfferClicked, onMelreRoCardClicked, onAmountCardClicked, featureFlags,
        if (defaults and 0x80000 != 0 || modifier == null) Modifier else modifier,
    )
}
