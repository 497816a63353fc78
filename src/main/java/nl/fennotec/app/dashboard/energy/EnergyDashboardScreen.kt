/*
 * Builds the energy dashboard screen. The top composable reads state from three view models, turns
 * their one-off event streams into navigation and pop-up calls, and hands everything to a
 * pull-to-refresh wrapper. That wrapper nests an offline body around the content composable. The
 * content composable picks one of four dashboard layouts by the runtime type of the dashboard
 * model and crossfades between them. User actions travel back as callbacks, mostly to the energy
 * view model; the offer dismiss and open actions go to the header view model.
 */
package nl.fennotec.app.dashboard.energy

import active.ActiveDashboardContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import costs.CostsCardUiModel
import telnora.TelnoRaUiModel as FreeEnergyUiModel
import app.dashboard5.DashboardUIModel
import app.dashboard5.Mandate
import dynamicplan.DynamicPlanDashboardContent
import telnora.TelnoRaDashboardContent
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import lists.BankItemList
import app.chart.toChartData
import app.navigation2.DashboardHeaderNavigator
import nl.fennotec.app.dashboard.composable.DashboardRenewalOfferDialog
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.composable.OfflineBody
import nl.fennotec.app.generic.compose.pullrefresh.DefaultRefreshIndicator
import nl.fennotec.app.generic.compose.pullrefresh.PullToRefresh
import nl.fennotec.app.generic.compose.pullrefresh.rememberPullRefreshState
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import org.joda.time.LocalDate
import pending.PendingDashboardContent
import uistate.UiState

/**
 * Entry point for the screen. Each of the eight state values is read through `by` delegation, so a
 * new value from any source recomposes this function and re-evaluates the argument list below. The
 * header model is LiveData read with observeAsState, which gives null until the LiveData first
 * holds a value. That null reaches the content as a null dashboardNavigator.
 */
@Composable
fun EnergyDashboardScreen(
    viewModel: EnergyDashboardViewModel,
    navigator: EnergyDashboardHolder,
    eventHandler: EnergyDashboardDependencies,
    telnoRaCountdownViewModel: TelnoRaCountdownViewModel,
    headerViewModel: DashboardHeaderViewModel,
    featureFlags: FeatureToggles,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.uiState.collectAsState()
    val dashboardViewState by viewModel.dashboardUiModel.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val mandate by viewModel.mandate.collectAsState()
    val isTelnoRaEnabled by viewModel.isTelnoRaEnabled.collectAsState()
    val headerState by headerViewModel.headerUiModel.observeAsState()
    val offerDisplay by headerViewModel.offerDialogState.collectAsState()
    val countdownUiModel by telnoRaCountdownViewModel.uiModel.collectAsState()
    val context = LocalContext.current

    // Keyed on the context, so the header navigator is created once per context instead of on
    // every recomposition.
    val navigatorHeader =
        remember(context) {
            DashboardHeaderNavigator(context)
        }

    // Each event from the header view model's navigation stream goes to the header navigator. The
    // energy view model's navigation and pop-up streams below go to the navigator and event
    // handler supplied by the caller.
    headerViewModel.navigationEvents.retrieveAsEffect {
        navigatorHeader.navigate(it)
    }

    viewModel.navigationEvents.retrieveAsEffect {
        navigator.navigate(it)
    }

    viewModel.popUpEvents.retrieveAsEffect {
        eventHandler.handlePopUp(it)
    }

    // Every callback here is a bound method reference. The news list is computed inline: a null
    // dashboard model or null news becomes an empty list before toChartData converts it to the
    // BankItemList the layouts take. This conversion runs again on each recomposition.
    EnergyDashboardPullRefreshContent(
        isRefreshing = isRefreshing,
        uiState = uiState,
        dashboardUiModel = dashboardViewState,
        mandate = mandate,
        dashboardNavigator = headerState,
        telnoRaUiModel = countdownUiModel,
        isTelnoRaEnabled = isTelnoRaEnabled,
        featureToggles = featureFlags,
        newsItems = dashboardViewState?.news.orEmpty().toChartData(),
        onChangeStartDateClicked = viewModel::onChangeStartDateClicked,
        onPendingDashboardAboutTelnoRaClicked = viewModel::onPendingDashboardAboutTelnoRaClicked,
        onTelnoRaDashboardAboutTelnoRaClicked = viewModel::onTelnoRaDashboardAboutTelnoRaClicked,
        onRefresh = viewModel::onRefresh,
        onRetryClicked = viewModel::onRetryClicked,
        onNewsItemClicked = viewModel::onNewsItemClicked,
        onOpenSweaterCampaignClicked = viewModel::onOpenSweaterCampaignClicked,
        onMonthlyUsageInfoClicked = viewModel::onMonthlyUsageInfoClicked,
        onDailyReadingsMandateChecked = viewModel::onDailyReadingsMandateChecked,
        onAllocationMandateAccepted = viewModel::onAllocationMandateAccepted,
        onAllocationMandateDismissed = viewModel::onAllocationMandateDismissed,
        onConsumptionCardClicked = viewModel::onConsumptionCardClicked,
        onContractAndTariffCardClicked = viewModel::onContractAndTariffCardClicked,
        onPendingDashboardSeeContractsClicked = viewModel::onPendingDashboardSeeContractsClicked,
        onDismissOfferClicked = headerViewModel::onDismissOfferClicked,
        onGreenEnergyForecasterClicked = viewModel::onGreenEnergyForecasterClicked,
        onOpenOfferClicked = headerViewModel::onOpenOfferClicked,
        onTariffsClicked = viewModel::onTariffsClicked,
        onLatestCostsClicked = viewModel::onLatestCostsClicked,
        onMelreRoCardClicked = viewModel::onMelreRoCardClicked,
        onFreeElectricityCardClicked = viewModel::onFreeElectricityCardClicked,
        onAmountCardClicked = viewModel::onAmountCardClicked,
        onUsageClicked = viewModel::onUsageClicked,
        onTopicalCostsClicked = viewModel::onTopicalCostsClicked,
        modifier = modifier,
    )

    // The renewal offer dialog reads the header view model's offer dialog state. Confirming or
    // cancelling a dismissal is routed back to that same view model.
    DashboardRenewalOfferDialog(
        offerDisplay,
        headerViewModel::onConfirmOfferDismissal,
        headerViewModel::onCancelOfferDismissal,
    )
}

/**
 * Chooses the layout by the runtime type of viewState. Arguments to the four layout composables
 * are positional, and many callbacks share the type () -> Unit. Reordering a callee's parameters
 * would still compile but wire taps to the wrong handler, so keep each call in step with its
 * callee's signature. Not every callback reaches every layout; for example,
 * onChangeStartDateClicked is used only by the pending layout.
 */
@Composable
internal fun EnergyDashboardContent(
    viewState: DashboardUIModel?,
    telnoRaUiModel: FreeEnergyUiModel?,
    newsItems: BankItemList<NewsItem>,
    dashboardNavigator: DashboardNavigator?,
    mandate: Mandate?,
    featureFlags: FeatureToggles,
    isTelnoRa: Boolean,
    onChangeStartDateClicked: () -> Unit,
    onPendingDashboardAboutTelnoRaClicked: () -> Unit,
    onTelnoRaDashboardAboutTelnoRaClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onContractAndTariffCardClicked: () -> Unit,
    onPendingDashboardSeeContractsClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onTariffsClicked: () -> Unit,
    onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onFreeElectricityCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Crossfade animates whenever the target viewState changes, including a new model of the same
    // type that is not equal to the old one. During the fade, `it` is the state for the slot being
    // drawn, so the outgoing layout keeps drawing its old model.
    Crossfade(viewState, label = "") {
        when (it) {
            is DashboardUIModel.PendingDashboardUIModel -> {
                PendingDashboardContent(
                    it,
                    newsItems,
                    onChangeStartDateClicked,
                    onPendingDashboardSeeContractsClicked,
                    onPendingDashboardAboutTelnoRaClicked,
                    onNewsItemClicked,
                    featureFlags,
                    modifier,
                )
            }
            is DashboardUIModel.ActiveDashboardUIModel -> {
                // Only the active layout receives onOpenSweaterCampaignClicked,
                // onMonthlyUsageInfoClicked and onConsumptionCardClicked. It gets the isTelnoRa
                // flag but not the countdown model.
                ActiveDashboardContent(
                    it,
                    newsItems,
                    dashboardNavigator,
                    mandate,
                    onNewsItemClicked,
                    onOpenSweaterCampaignClicked,
                    onMonthlyUsageInfoClicked,
                    onConsumptionCardClicked,
                    isTelnoRa,
                    onGreenEnergyForecasterClicked,
                    onDailyReadingsMandateChecked,
                    onAllocationMandateAccepted,
                    onAllocationMandateDismissed,
                    onRetryClicked,
                    onDismissOfferClicked,
                    onOpenOfferClicked,
                    onMelreRoCardClicked,
                    onAmountCardClicked,
                    featureFlags,
                    modifier,
                )
            }
            is DashboardUIModel.DynamicPlanUIModel -> {
                // The dynamic plan layout alone receives onTariffsClicked and
                // onLatestCostsClicked. Unlike the active and TelnoRa layouts, it gets neither the
                // mandate nor the mandate accept and dismiss handlers.
                DynamicPlanDashboardContent(
                    it,
                    newsItems,
                    dashboardNavigator,
                    onNewsItemClicked,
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
                    modifier,
                )
            }
            is DashboardUIModel.TelnoRaDashboardUIModel -> {
                // Only this layout gets the nullable countdown model, passed through unchanged. It
                // is also the only layout not given newsItems, although it still takes
                // onNewsItemClicked.
                TelnoRaDashboardContent(
                    it,
                    dashboardNavigator,
                    mandate,
                    isTelnoRa,
                    telnoRaUiModel,
                    onNewsItemClicked,
                    onContractAndTariffCardClicked,
                    onTelnoRaDashboardAboutTelnoRaClicked,
                    onAmountCardClicked,
                    onMelreRoCardClicked,
                    onFreeElectricityCardClicked,
                    onGreenEnergyForecasterClicked,
                    onDailyReadingsMandateChecked,
                    onAllocationMandateAccepted,
                    onAllocationMandateDismissed,
                    onTopicalCostsClicked,
                    onUsageClicked,
                    onDismissOfferClicked,
                    onOpenOfferClicked,
                    onRetryClicked,
                    featureFlags,
                    modifier,
                )
            }
            // A null model draws nothing inside the crossfade, so the area stays empty until a
            // dashboard model is published. The first model then fades in.
            null -> {}
        }
    }
}

/**
 * Adds pull-to-refresh and the offline body around the content. Apart from isRefreshing and
 * onRefresh, every argument is forwarded unchanged, with isTelnoRaEnabled and featureToggles
 * renamed to isTelnoRa and featureFlags. onRetryClicked is used twice: by the offline body and by
 * the layouts.
 */
@Composable
internal fun EnergyDashboardPullRefreshContent(
    isRefreshing: Boolean,
    uiState: UiState?,
    dashboardUiModel: DashboardUIModel?,
    mandate: Mandate?,
    dashboardNavigator: DashboardNavigator?,
    telnoRaUiModel: FreeEnergyUiModel?,
    isTelnoRaEnabled: Boolean,
    featureToggles: FeatureToggles,
    newsItems: BankItemList<NewsItem>,
    onChangeStartDateClicked: () -> Unit,
    onPendingDashboardAboutTelnoRaClicked: () -> Unit,
    onTelnoRaDashboardAboutTelnoRaClicked: () -> Unit,
    onRefresh: () -> Unit,
    onRetryClicked: () -> Unit,
    onNewsItemClicked: (NewsItem) -> Unit,
    onOpenSweaterCampaignClicked: () -> Unit,
    onMonthlyUsageInfoClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onConsumptionCardClicked: () -> Unit,
    onContractAndTariffCardClicked: () -> Unit,
    onPendingDashboardSeeContractsClicked: () -> Unit,
    onDismissOfferClicked: (DashboardOffer) -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onOpenOfferClicked: (DashboardOffer) -> Unit,
    onTariffsClicked: () -> Unit,
    onLatestCostsClicked: (CostsCardUiModel) -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onFreeElectricityCardClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onUsageClicked: (LocalDate, EnergyUsageTypeUIModel) -> Unit,
    onTopicalCostsClicked: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pull state is given the view model's refreshing flag, so the indicator follows
    // isRefreshing and not only the gesture.
    val pullRefreshState = rememberPullRefreshState(isRefreshing)

    // Remembered on onRefresh, so the same wrapper instance survives recompositions until
    // onRefresh itself changes.
    val onPullRefresh =
        remember(onRefresh) {
            {
                onRefresh()
            }
        }

    PullToRefresh(
        pullRefreshState,
        onPullRefresh,
        {},
        DefaultRefreshIndicator,
    ) {
        // The offline body receives uiState and the retry handler, and takes the dashboard content
        // as its trailing block. rememberNestedScrollInteropConnection lets scrolling in this
        // Compose content cooperate with a nested-scrolling parent in the hosting View hierarchy.
        OfflineBody(
            uiState,
            r0_2.c(modifier)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            onRetryClick = onRetryClicked,
        ) {
            // The dashboard model is passed as viewState and may be null, which makes the content
            // draw nothing.
            EnergyDashboardContent(
                viewState = dashboardUiModel,
                telnoRaUiModel = telnoRaUiModel,
                newsItems = newsItems,
                dashboardNavigator = dashboardNavigator,
                mandate = mandate,
                featureFlags = featureToggles,
                isTelnoRa = isTelnoRaEnabled,
                onChangeStartDateClicked = onChangeStartDateClicked,
                onPendingDashboardAboutTelnoRaClicked = onPendingDashboardAboutTelnoRaClicked,
                onTelnoRaDashboardAboutTelnoRaClicked = onTelnoRaDashboardAboutTelnoRaClicked,
                onNewsItemClicked = onNewsItemClicked,
                onOpenSweaterCampaignClicked = onOpenSweaterCampaignClicked,
                onMonthlyUsageInfoClicked = onMonthlyUsageInfoClicked,
                onContractAndTariffCardClicked = onContractAndTariffCardClicked,
                onPendingDashboardSeeContractsClicked = onPendingDashboardSeeContractsClicked,
                onDailyReadingsMandateChecked = onDailyReadingsMandateChecked,
                onAllocationMandateAccepted = onAllocationMandateAccepted,
                onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked,
                onAllocationMandateDismissed = onAllocationMandateDismissed,
                onConsumptionCardClicked = onConsumptionCardClicked,
                onDismissOfferClicked = onDismissOfferClicked,
                onOpenOfferClicked = onOpenOfferClicked,
                onTariffsClicked = onTariffsClicked,
                onLatestCostsClicked = onLatestCostsClicked,
                onUsageClicked = onUsageClicked,
                onTopicalCostsClicked = onTopicalCostsClicked,
                onMelreRoCardClicked = onMelreRoCardClicked,
                onFreeElectricityCardClicked = onFreeElectricityCardClicked,
                onAmountCardClicked = onAmountCardClicked,
                onRetryClicked = onRetryClicked,
                modifier = modifier,
            )
        }
    }
}
