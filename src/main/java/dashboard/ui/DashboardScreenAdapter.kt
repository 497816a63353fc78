/*
 * Holds every argument of one DashboardScreen call so the dashboard can be drawn again with the
 * same inputs. DashboardScreen builds it at the end of a pass and stores it in the scope returned
 * by Y. invoke then calls DashboardScreen again with the stored values and the composer it is
 * given. The stored modifier is the one DashboardScreen already resolved, so a replay sees the
 * same modifier the first pass used.
 */
package dashboard.ui

import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import app.dashboard5.DashboardUIModel.ActiveDashboardUIModel
import app.dashboard5.Mandate
import androidx.compose.runtime.i_2
import collections.persistent.BankItemList
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem

/**
 * Each constructor argument maps one to one onto a same-named read-only field. Nothing is
 * validated, and the fields hold the same list and callback references that were passed in, so
 * replays use those exact objects.
 */
class DashboardScreenAdapter(
    dashboard: ActiveDashboardUIModel,
    newsList: BankItemList<NewsItem>,
    uiState: DashboardNavigator?,
    dashboardState: Mandate?,
    onNewsItemClick: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    showOffers: Boolean,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationPermissionGranted: () -> Unit,
    onAllocationPermissionDismissed: () -> Unit,
    onRetryClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: androidx.compose.ui.f_2?,
    changedFlags: Int,
    defaultFlags: Int,
    composerFlags: Int
) : (i_2, Int) -> Unit {

    val dashboard: ActiveDashboardUIModel
    val newsList: BankItemList<NewsItem>
    val uiState: DashboardNavigator?
    val dashboardState: Mandate?
    val onNewsItemClick: (NewsItem) -> Unit
    val onOpenSweaterCampaignClicked: () -> Unit
    val onMonthlyUsageInfoClicked: () -> Unit
    val onConsumptionCardClicked: () -> Unit
    /**
     * showOffers is only forwarded to the metadata section; DashboardScreen does not use it to
     * gate the offers section.
     */
    val showOffers: Boolean
    val onGreenEnergyForecasterClicked: () -> Unit
    val onDailyReadingsMandateChecked: (Boolean) -> Unit
    val onAllocationPermissionGranted: () -> Unit
    val onAllocationPermissionDismissed: () -> Unit
    val onRetryClicked: () -> Unit
    val onDismissOfferClicked: (DashboardOffer) -> Unit
    val onOpenOfferClicked: (DashboardOffer) -> Unit
    val onMelreRoCardClicked: () -> Unit
    val onAmountCardClicked: () -> Unit
    val featureFlags: FeatureToggles
    val modifier: androidx.compose.ui.f_2?
    val changedFlags: Int
    val defaultFlags: Int
    val composerFlags: Int

    init {
        this.dashboard = dashboard
        this.newsList = newsList
        this.uiState = uiState
        this.dashboardState = dashboardState
        this.onNewsItemClick = onNewsItemClick
        this.onOpenSweaterCampaignClicked = onOpenSweaterCampaignClicked
        this.onMonthlyUsageInfoClicked = onMonthlyUsageInfoClicked
        this.onConsumptionCardClicked = onConsumptionCardClicked
        this.showOffers = showOffers
        this.onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked
        this.onDailyReadingsMandateChecked = onDailyReadingsMandateChecked
        this.onAllocationPermissionGranted = onAllocationPermissionGranted
        this.onAllocationPermissionDismissed = onAllocationPermissionDismissed
        this.onRetryClicked = onRetryClicked
        this.onDismissOfferClicked = onDismissOfferClicked
        this.onOpenOfferClicked = onOpenOfferClicked
        this.onMelreRoCardClicked = onMelreRoCardClicked
        this.onAmountCardClicked = onAmountCardClicked
        this.featureFlags = featureFlags
        // DashboardScreen's 0x80000 check has already resolved this value when it builds the
        // adapter, so it may be the companion modifier rather than the one the caller passed.
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
        this.composerFlags = composerFlags
    }

    /**
     * changedFlags gets its lowest bit set before going through a_2.o, so 0x40 becomes 0x41.
     * defaultFlags goes through a_2.o as is, and composerFlags is passed unchanged. Because
     * composerFlags keeps bit 0x80000, a call that first chose the companion modifier chooses it
     * again.
     */
    override fun invoke(composer: i_2, changed: Int) {
        DashboardScreen(
            dashboard,
            newsList,
            uiState,
            dashboardState,
            onNewsItemClick,
            onOpenSweaterCampaignClicked,
            onMonthlyUsageInfoClicked,
            onConsumptionCardClicked,
            showOffers,
            onGreenEnergyForecasterClicked,
            onDailyReadingsMandateChecked,
            onAllocationPermissionGranted,
            onAllocationPermissionDismissed,
            onRetryClicked,
            onDismissOfferClicked,
            onOpenOfferClicked,
            onMelreRoCardClicked,
            onAmountCardClicked,
            featureFlags,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedFlags or 1),
            androidx.compose.foundation.a_2.o(defaultFlags),
            composerFlags
        )
    }
}
