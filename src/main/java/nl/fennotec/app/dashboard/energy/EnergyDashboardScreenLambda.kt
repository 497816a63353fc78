/*
 * Stores every argument of one EnergyDashboardPullRefreshContent call so that call can be replayed
 * later through the two-argument function interface. A caller builds the object once with the
 * screen data, state, callbacks, modifier, four change-flag words and two default masks. Each
 * later invoke passes these stored values back unchanged, together with whatever composer is
 * supplied at that moment. Every field is a read-only val and nothing is mutated, so repeated
 * invocations always see the same inputs.
 */
package nl.fennotec.app.dashboard.energy

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard5.DashboardUIModel
import app.dashboard5.Mandate
import telnora.TelnoRaUiModel
import app.dashboard.offers.DashboardNavigator
import news.BankItemList
import nl.fennotec.app.domain.generic.FeatureToggles
import screenstate.UiState

/**
 * Implementing Function2<Composer?, Int, Unit> lets an instance be used wherever a (Composer?,
 * Int) -> Unit function is expected. The callbacks are stored as given and never called here; only
 * the content they are forwarded to can fire them. changed through changed3 and defaults/defaults1
 * are plain Ints matched by suffix to the callee's `$changed…` and `$default…` parameters.
 * Swapping changed1 and changed2, for example, would attach one flag word to the wrong group of
 * arguments. modifier is nullable and forwarded as is, with no fallback applied here.
 */
class EnergyDashboardScreenLambda(
    val showTelnoRa: Boolean,
    val state: UiState,
    val dashboardConfig: DashboardUIModel?,
    val contractInfo: Mandate?,
    val usageData: DashboardNavigator?,
    val periodSelection: TelnoRaUiModel?,
    val showDailyReadings: Boolean,
    val featureFlags: FeatureToggles,
    val news: BankItemList,
    val onChangeStartDateClicked: () -> Unit,
    val onPendingDashboardAboutTelnoRaClicked: () -> Unit,
    val onTelnoRaDashboardAboutTelnoRaClicked: () -> Unit,
    val onRefreshClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onNewsItemClick: (event: NewsItemEvent) -> Unit,
    val onOpenSweaterCampaignClicked: () -> Unit,
    val onMonthlyUsageInfoClicked: () -> Unit,
    val onDailyReadingsMandateChecked: (showDailyReadings: IsMandated) -> Unit,
    val onAllocationPermissionGranted: () -> Unit,
    val onAllocationPermissionDismissed: () -> Unit,
    val onConsumptionCardClicked: () -> Unit,
    val onContractAndTariffCardClick: () -> Unit,
    val onPendingDashboardSeeContractsClicked: () -> Unit,
    val onDismissOfferClicked: (event: DashboardDismissOfferEvent) -> Unit,
    val onGreenEnergyForecasterClicked: () -> Unit,
    val onOpenOfferClicked: (offerId: String) -> Unit,
    val onTariffsClicked: () -> Unit,
    val onLatestCostsClicked: (bankItem: BankItem) -> Unit,
    val onMelreRoCardClicked: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val onAmountCardClicked: () -> Unit,
    val onUsageClicked: (resolution: DbDashboardItemResolution, amountUnit: DbDashboardItemAmountUnit) -> Unit,
    val onTopicalCostsClicked: (bankItem: BankItem) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val defaults: Int,
    val defaults1: Int,
) : Function2<Composer?, Int, Unit> {
    // Re-invokes the composable with the captured arguments and change flags; the incoming flags are ignored.
    override operator fun invoke(
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // Only the first flag word is altered: OR-ing with 1 forces its lowest bit on, so a
        // captured changed of 6 becomes 7 and one of 7 stays 7. changed1 to changed3 go through
        // a_2.o without that bit being added. The two default masks bypass a_2.o entirely and
        // arrive exactly as captured. The composer the content works with is the one handed to
        // invoke, not one stored at construction.
        EnergyDashboardPullRefreshContent(
            showTelnoRa = showTelnoRa,
            state = state,
            dashboardConfig = dashboardConfig,
            contractInfo = contractInfo,
            usageData = usageData,
            periodSelection = periodSelection,
            showDailyReadings = showDailyReadings,
            featureFlags = featureFlags,
            news = news,
            onChangeStartDateClicked = onChangeStartDateClicked,
            onPendingDashboardAboutTelnoRaClicked = onPendingDashboardAboutTelnoRaClicked,
            onTelnoRaDashboardAboutTelnoRaClicked = onTelnoRaDashboardAboutTelnoRaClicked,
            onRefreshClicked = onRefreshClicked,
            onRetryClicked = onRetryClicked,
            onNewsItemClick = onNewsItemClick,
            onOpenSweaterCampaignClicked = onOpenSweaterCampaignClicked,
            onMonthlyUsageInfoClicked = onMonthlyUsageInfoClicked,
            onDailyReadingsMandateChecked = onDailyReadingsMandateChecked,
            onAllocationPermissionGranted = onAllocationPermissionGranted,
            onAllocationPermissionDismissed = onAllocationPermissionDismissed,
            onConsumptionCardClicked = onConsumptionCardClicked,
            onContractAndTariffCardClick = onContractAndTariffCardClick,
            onPendingDashboardSeeContractsClicked = onPendingDashboardSeeContractsClicked,
            onDismissOfferClicked = onDismissOfferClicked,
            onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked,
            onOpenOfferClicked = onOpenOfferClicked,
            onTariffsClicked = onTariffsClicked,
            onLatestCostsClicked = onLatestCostsClicked,
            onMelreRoCardClicked = onMelreRoCardClicked,
            onFreeElectricityCardClicked = onFreeElectricityCardClicked,
            onAmountCardClicked = onAmountCardClicked,
            onUsageClicked = onUsageClicked,
            onTopicalCostsClicked = onTopicalCostsClicked,
            modifier = modifier,
            `$composer` = `$composer`,
            `$changed` = a_2.o(changed or 1),
            `$changed1` = a_2.o(changed1),
            `$changed2` = a_2.o(changed2),
            `$changed3` = a_2.o(changed3),
            `$default` = defaults,
            `$default1` = defaults1,
        )
    }
}
