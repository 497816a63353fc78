/*
 * Captures every argument of one EnergyDashboardContent call so that call can be replayed on
 * recomposition; invoke forwards the stored values unchanged, together with the composer it
 * receives. The change information is held as three separate masks plus defaultFlags, matching the
 * split flag parameters that EnergyDashboardContent takes.
 */
package dashboard.energy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard5.DashboardUIModel
import app.dashboard5.Mandate
import app.dashboard.offers.DashboardNavigator
import nl.fennotec.app.domain.generic.FeatureToggles
import telnora.TelnoRaUiModel

/**
 * Recomposition entry that re-invokes [EnergyDashboardContent] with the captured arguments.
 */
internal class TelnoRaScreenContent(
    val dashboard: DashboardUIModel.TelnoRaDashboardUIModel,
    val contract: DashboardNavigator?,
    val usage: Mandate?,
    val showContent: Boolean,
    val uiModel: TelnoRaUiModel?,
    val onNewsItemClick: (String) -> Unit,
    val onContractAndTariffCardClick: () -> Unit,
    val onAboutTelnoRaClicked: () -> Unit,
    val onAmountCardClicked: () -> Unit,
    val onMelreRoCardClicked: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val onGreenEnergyForecasterClicked: () -> Unit,
    val onDailyReadingsMandateChecked: (Boolean) -> Unit,
    val onAllocationPermissionGranted: () -> Unit,
    val onAllocationPermissionDismissed: () -> Unit,
    val onTopicalCostsClicked: (String) -> Unit,
    val onTopicalUsageClicked: (String, String?) -> Unit,
    val onDismissOfferClicked: (String?) -> Unit,
    val onOpenOfferClicked: (String?) -> Unit,
    val onRetryClicked: () -> Unit,
    val featureFlags: FeatureToggles,
    val modifier: Modifier?,
    val changedFirst: Int,
    val changedSecond: Int,
    val changedThird: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed parameter is not read; only changedFirst gets its lowest bit forced on, e.g. 6
     * becomes 7, while changedSecond and changedThird go through updateChangedFlags as stored.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Arguments are positional, and many callbacks share the () -> Unit or (String) -> Unit
        // type, so a reordering here would still compile yet send clicks to the wrong handler.
        EnergyDashboardContent(
            dashboard,
            contract,
            usage,
            showContent,
            uiModel,
            onNewsItemClick,
            onContractAndTariffCardClick,
            onAboutTelnoRaClicked,
            onAmountCardClicked,
            onMelreRoCardClicked,
            onFreeElectricityCardClicked,
            onGreenEnergyForecasterClicked,
            onDailyReadingsMandateChecked,
            onAllocationPermissionGranted,
            onAllocationPermissionDismissed,
            onTopicalCostsClicked,
            onTopicalUsageClicked,
            onDismissOfferClicked,
            onOpenOfferClicked,
            onRetryClicked,
            featureFlags,
            modifier,
            composer,
            updateChangedFlags(changedFirst or 1),
            updateChangedFlags(changedSecond),
            updateChangedFlags(changedThird),
            defaultFlags
        )
    }
}
