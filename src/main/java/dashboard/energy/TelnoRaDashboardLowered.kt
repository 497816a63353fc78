/*
 * Adapts calls in the compiled composable calling form to the source composables. Each function
 * takes the composer, change words and a default mask, and it turns the mask or a null modifier
 * into the default Modifier. Everything else is forwarded unchanged, and the changed words are
 * never read.
 */
package dashboard.energy

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardNavigator
import app.dashboard5.DashboardUIModel
import app.dashboard5.Mandate
import nl.fennotec.app.domain.generic.FeatureToggles
import telnora.TelnoRaDashboardContent
import telnora.TelnoRaUiModel

// The free-energy dashboard's content ([TelnoRaDashboardContent]) as its compiled (lowered) restart
// lambda ([TelnoRaScreenContent]) calls it, by the name EnergyDashboardContent: with the composer,
// three changed words and a default mask (bit 1 shl 21 or a null modifier: modifier at its
// default). The compiled code types the callbacks loosely; each hands on the type the composable
// gives it.

@Suppress("UNCHECKED_CAST")
private fun <P> Function1<*, Unit>.of() = this as (P) -> Unit

/**
 * Passes its arguments to TelnoRaDashboardContent in the same order; on the way only the four
 * loosely typed callbacks and the modifier change.
 */
internal fun EnergyDashboardContent(
    dashboard: DashboardUIModel.TelnoRaDashboardUIModel,
    dashboardNavigator: DashboardNavigator?,
    mandate: Mandate?,
    isTelnoRa: Boolean,
    telnoRaUiModel: TelnoRaUiModel?,
    onNewsItemClicked: Function1<*, Unit>,
    onContractAndTariffCardClicked: () -> Unit,
    onAboutTelnoRaClicked: () -> Unit,
    onAmountCardClicked: () -> Unit,
    onMelreRoCardClicked: () -> Unit,
    onFreeElectricityCardClicked: () -> Unit,
    onGreenEnergyForecasterClicked: () -> Unit,
    onDailyReadingsMandateChecked: (Boolean) -> Unit,
    onAllocationMandateAccepted: () -> Unit,
    onAllocationMandateDismissed: () -> Unit,
    onTopicalCostsClicked: Function1<*, Unit>,
    onUsageClicked: Function2<*, *, Unit>,
    onDismissOfferClicked: Function1<*, Unit>,
    onOpenOfferClicked: Function1<*, Unit>,
    onRetryClicked: () -> Unit,
    featureFlags: FeatureToggles,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") changed2: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Counting dashboard as 0, modifier is parameter 21, so its default bit is 1 shl 21. Infix and
    // binds tighter than !=, so the test reads (defaults and (1 shl 21)) != 0. The casts check
    // only that each value is a function of that arity, because parameter types are erased; a
    // callback given the wrong argument type fails only when it runs.
    @Suppress("UNCHECKED_CAST")
    TelnoRaDashboardContent(
        dashboard, dashboardNavigator, mandate, isTelnoRa, telnoRaUiModel, onNewsItemClicked.of(),
        onContractAndTariffCardClicked, onAboutTelnoRaClicked, onAmountCardClicked, onMelreRoCardClicked,
        onFreeElectricityCardClicked, onGreenEnergyForecasterClicked, onDailyReadingsMandateChecked,
        onAllocationMandateAccepted, onAllocationMandateDismissed, onTopicalCostsClicked.of(),
        onUsageClicked as (org.joda.time.LocalDate, nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel) -> Unit,
        onDismissOfferClicked.of(), onOpenOfferClicked.of(), onRetryClicked, featureFlags,
        if (defaults and (1 shl 21) != 0 || modifier == null) Modifier else modifier,
    )
}

/** [TelnoRaCountdownCard] as its compiled restart lambda calls it; default bit 4 (or a null modifier) leaves the modifier at its default. */
internal fun TelnoRaCountdownCard(
    uiModel: TelnoRaUiModel,
    onAboutTelnoRaClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // 2 is the modifier's zero-based position after uiModel and onAboutTelnoRaClicked, whose mask
    // value is the 4 named above. orDefault receives the mask and that position.
    TelnoRaCountdownCard(uiModel, onAboutTelnoRaClicked, modifier.orDefault(defaults, 2))
}
