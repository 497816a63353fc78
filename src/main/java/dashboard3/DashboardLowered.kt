/*
 * Bridges the dynamic plan dashboard's compiled calling form to DynamicPlanDashboardContent.
 * Fifteen arguments pass through in order, the changed words are never read, and the modifier is
 * chosen from the default mask. offerState is the DashboardNavigator and, unlike in the other
 * dashboard wrappers, it cannot be null.
 */
package dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel
import collections.BankItemList
import costs.CostsCardUiModel
import dynamicplan.DynamicPlanDashboardContent
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate

/**
 * The dynamic plan dashboard ([DynamicPlanDashboardContent]) as its compiled restart lambda
 * ([DashboardContentLambda]) calls it; default bit 0x8000 (or a null modifier) leaves the modifier
 * at its default.
 */
fun DashboardContent(
    dashboard: DashboardUIModel.DynamicPlanUIModel,
    newsList: BankItemList<NewsItem>,
    offerState: DashboardNavigator,
    onNewsItemClick: (NewsItem) -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onTariffsClicked: () -> Unit,
    onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onRetryClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Counting dashboard as 0, modifier is parameter 15, and 0x8000 is 1 shl 15. That bit set, as
    // in defaults = 0x8000, or a null modifier gives the default Modifier. Any other mask with a
    // non-null modifier keeps the caller's modifier.
    DynamicPlanDashboardContent(
        dashboard,
        newsList,
        offerState,
        onNewsItemClick,
        onDismissOfferClicked,
        onOpenOfferClicked,
        onGreenEnergyForecasterClicked,
        onMelreRoCardClicked,
        onAmountCardClicked,
        onTariffsClicked,
        onLatestCostsClicked,
        onTopicalCostsClicked,
        onUsageClicked,
        onRetryClicked,
        featureFlags,
        if (defaults and 0x8000 != 0 || modifier == null) Modifier else modifier,
    )
}
