/*
 * Forwarders for the free electricity details screen's composables. Each takes the composer as
 * nullable, asserts it non-null with !!, and picks the modifier inline from the mask instead of
 * through orDefault. The modifier's bit matches its parameter position: 2, 16, 32 and 128 for
 * positions 1, 4, 5 and 7.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import energy3.EnergyCampaignUIModel
import nl.fennotec.app.dashboard.energy.free.TelnoRaActivityHolder
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel
import telnora.TelnoRaUiModel

// The details screen's composables as their compiled restart lambdas call them; a set default bit
// (or a null modifier) leaves the modifier at its default.

/** [DiscountCard] in lowered form; default bit 2 is the modifier. */
internal fun DiscountCard(
    text: String,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // A null composer fails with a NullPointerException before anything is drawn. A default with
    // bit 2 set, or a null modifier, gives the plain Modifier.
    DiscountCard(text, if (default and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [InfoCard] in lowered form; default bit 16 is the modifier. */
internal fun InfoCard(
    campaign: EnergyCampaignUIModel,
    uiModel: TelnoRaUiModel,
    onWhyTelnoRaClicked: () -> Unit,
    onInstagramClicked: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // Only bit 16 is read, and the other bits, such as 1 for campaign, are ignored here.
    InfoCard(
        campaign,
        uiModel,
        onWhyTelnoRaClicked,
        onInstagramClicked,
        if (default and 16 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [TelnoRaDetailsScreen] in lowered form; default bit 32 is the modifier. */
internal fun TelnoRaDetailsScreen(
    viewModel: TelnoRaDetailsViewModel,
    navigator: TelnoRaActivityHolder,
    telnoRaCountdownViewModel: TelnoRaCountdownViewModel,
    featureFlags: FeatureToggles,
    onBackPressed: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // default = 33 (32 + 1) still resolves to the default modifier, because only bit 32 is tested.
    TelnoRaDetailsScreen(
        viewModel,
        navigator,
        telnoRaCountdownViewModel,
        featureFlags,
        onBackPressed,
        if (default and 32 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [TelnoRaDetailsContent] in lowered form; default bit 128 is the modifier. */
internal fun TelnoRaDetailsContent(
    uiState: state.ComparisonState<energy3.TelnoRaDetailsUIModel, Unit>,
    telnoRaUiModel: TelnoRaUiModel?,
    onRetryClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onWhyTelnoRaClicked: () -> Unit,
    featureFlags: FeatureToggles,
    onInstagramClicked: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // telnoRaUiModel may be null and is passed through as it is. Bit 128 or a null modifier gives
    // Modifier.
    TelnoRaDetailsContent(
        uiState,
        telnoRaUiModel,
        onRetryClicked,
        onBackPressed,
        onWhyTelnoRaClicked,
        featureFlags,
        onInstagramClicked,
        if (default and 128 != 0 || modifier == null) Modifier else modifier,
    )
}
