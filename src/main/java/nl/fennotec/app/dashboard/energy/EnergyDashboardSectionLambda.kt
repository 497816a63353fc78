/*
 * Holds the arguments of one EnergyDashboardContent call and replays that call, unchanged, each
 * time it is invoked with a composer. Compared with the pull-refresh wrapper it carries no screen
 * state, no showTelnoRa switch and no refresh callback. It also keeps a single default mask
 * instead of two, so it covers only the inner dashboard content. Because all fields are vals set
 * once at construction, every replay forwards identical data, callbacks and flags.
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

/**
 * Passing the class as a Function2<Composer?, Int, Unit> means the caller only supplies a composer
 * and an Int. All other inputs come from these fields. The list is held as newsList and sent to
 * the callee's newsList parameter. The callbacks are carried through untouched, so replacing one
 * here changes only what the content receives. The four changed words and the single defaults mask
 * must be the values meant for this callee, because they are forwarded by matching name, with no
 * checking or adjustment beyond the first flag word.
 */
class EnergyDashboardSectionLambda(
    val dashboardConfig: DashboardUIModel?,
    val periodSelection: TelnoRaUiModel?,
    val newsList: BankItemList,
    val usageData: DashboardNavigator?,
    val contractInfo: Mandate?,
    val featureFlags: FeatureToggles,
    val showDailyReadings: Boolean,
    val onChangeStartDateClicked: () -> Unit,
    val onPendingDashboardAboutTelnoRaClicked: () -> Unit,
    val onTelnoRaDashboardAboutTelnoRaClicked: () -> Unit,
    val onNewsItemClick: (event: NewsItemEvent) -> Unit,
    val onOpenSweaterCampaignClicked: () -> Unit,
    val onMonthlyUsageInfoClicked: () -> Unit,
    val onContractAndTariffCardClick: () -> Unit,
    val onPendingDashboardSeeContractsClicked: () -> Unit,
    val onDailyReadingsMandateChecked: (showDailyReadings: IsMandated) -> Unit,
    val onAllocationPermissionGranted: () -> Unit,
    val onGreenEnergyForecasterClicked: () -> Unit,
    val onAllocationPermissionDismissed: () -> Unit,
    val onConsumptionCardClicked: () -> Unit,
    val onDismissOfferClicked: (event: DashboardDismissOfferEvent) -> Unit,
    val onOpenOfferClicked: (offerId: String) -> Unit,
    val onTariffsClicked: () -> Unit,
    val onLatestCostsClicked: (bankItem: BankItem) -> Unit,
    val onUsageClicked: (resolution: DbDashboardItemResolution, amountUnit: DbDashboardItemAmountUnit) -> Unit,
    val onTopicalCostsClicked: (bankItem: BankItem) -> Unit,
    val onMelreRoCardClicked: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val onAmountCardClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val defaults: Int,
) : Function2<Composer?, Int, Unit> {
    // Re-invokes the composable with the captured arguments and change flags; the incoming flags are ignored.
    override operator fun invoke(
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The argument order of this call follows the constructor order, which makes a missing or
        // misnamed forward easy to spot. `changed or 0x1` sets bit 0 of the first flag word just
        // as the screen wrapper does: a captured 4 becomes 5, and 5 stays 5. The other three words
        // pass through a_2.o unmodified, and defaults is forwarded directly without a_2.o.
        EnergyDashboardContent(
            dashboardConfig = dashboardConfig,
            periodSelection = periodSelection,
            newsList = newsList,
            usageData = usageData,
            contractInfo = contractInfo,
            featureFlags = featureFlags,
            showDailyReadings = showDailyReadings,
            onChangeStartDateClicked = onChangeStartDateClicked,
            onPendingDashboardAboutTelnoRaClicked = onPendingDashboardAboutTelnoRaClicked,
            onTelnoRaDashboardAboutTelnoRaClicked = onTelnoRaDashboardAboutTelnoRaClicked,
            onNewsItemClick = onNewsItemClick,
            onOpenSweaterCampaignClicked = onOpenSweaterCampaignClicked,
            onMonthlyUsageInfoClicked = onMonthlyUsageInfoClicked,
            onContractAndTariffCardClick = onContractAndTariffCardClick,
            onPendingDashboardSeeContractsClicked = onPendingDashboardSeeContractsClicked,
            onDailyReadingsMandateChecked = onDailyReadingsMandateChecked,
            onAllocationPermissionGranted = onAllocationPermissionGranted,
            onGreenEnergyForecasterClicked = onGreenEnergyForecasterClicked,
            onAllocationPermissionDismissed = onAllocationPermissionDismissed,
            onConsumptionCardClicked = onConsumptionCardClicked,
            onDismissOfferClicked = onDismissOfferClicked,
            onOpenOfferClicked = onOpenOfferClicked,
            onTariffsClicked = onTariffsClicked,
            onLatestCostsClicked = onLatestCostsClicked,
            onMelreRoCardClicked = onMelreRoCardClicked,
            onFreeElectricityCardClicked = onFreeElectricityCardClicked,
            onAmountCardClicked = onAmountCardClicked,
            onUsageClicked = onUsageClicked,
            onTopicalCostsClicked = onTopicalCostsClicked,
            onRetryClicked = onRetryClicked,
            modifier = modifier,
            `$composer` = `$composer`,
            `$changed` = a_2.o(changed or 0x1),
            `$changed1` = a_2.o(changed1),
            `$changed2` = a_2.o(changed2),
            `$changed3` = a_2.o(changed3),
            `$default` = defaults,
        )
    }
}
