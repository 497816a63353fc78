/*
 * Forwards the usage-details composables from a call shape that adds a Composer, one or two
 * changed ints and, for all but FixedLegendSection, a default mask. Each function runs its target
 * inside LoweredCalls.compose with the given composer and ignores the changed ints. The mask is
 * read one bit at a time: bit 1 shl n set means the target's parameter n takes its default, so
 * plain Modifier (or the onyx colour) replaces the passed value. Each inner call has fewer
 * arguments than its wrapper, so it cannot resolve back to the wrapper of the same name.
 * FixedLegendSection has no mask and forwards to UsageSummaryItem with the explicit scope.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import state.ComparisonState
import zt.EnergyUsageBarChartUIModel
import zt.EnergyHouseHoldUsageComparisonUIModel
import zt.EnergyUsageBarOverviewUIModel

// The usage details' composables as their compiled (lowered) restart lambdas call them: with the
// composer, its changed flags and a default mask (bit 1 shl n: parameter n left at its default,
// here always the modifier).

/** The total of [type] in the bar chart's period under the graph ([UsageSummaryItem]). */
fun FixedLegendSection(
    scope: ColumnScope,
    type: EnergyUsageTypeUIModel,
    barChart: EnergyUsageBarChartUIModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { UsageSummaryItem(scope, type, barChart) }

/** [BarOverviewCard]; the modifier is parameter 1. */
fun BarOverviewCard(
    barOverview: EnergyUsageBarOverviewUIModel,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { BarOverviewCard(barOverview, if (defaultFlags and 2 != 0) Modifier else modifier) }

/** [GreenEnergyCard] with its buttons' callbacks; the modifier is parameter 3. */
fun GreenEnergyCard(
    barChart: EnergyUsageBarChartUIModel,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is the fourth argument (index 3, 1 shl 3 = 8): defaultFlags 8 gives Modifier,
    // and 0 keeps the caller's. No other bit is read, so the chart and callbacks always pass
    // through unchanged.
    GreenEnergyCard(
        barChart,
        onGreenElectricityContentButtonClick,
        onGreenElectricityDetailsButtonClick,
        if (defaultFlags and 8 != 0) Modifier else modifier,
    )
}

/** [PeriodSelector] as its compiled restart lambda calls it; default bit 8 leaves the modifier at its default. */
internal fun PeriodSelector(
    periods: List<graph.GraphPeriod>,
    activePeriod: graph.GraphPeriod,
    onPeriodSelected: (graph.GraphPeriod) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The three leading arguments go through positionally in the wrapper's own order. A mask of 9
    // and a mask of 8 alike only swap the modifier for Modifier.
    PeriodSelector(periods, activePeriod, onPeriodSelected, if (default and 8 != 0) Modifier else modifier)
}

/** [UsageGraphSection] as its compiled restart lambdas call it; default bit 256 leaves the modifier at its default. */
internal fun UsageGraphSection(
    graph: zt.EnergyUsageDetailsGraphUIModel,
    usage: app.dashboard.graph.GraphBarItem?,
    onItemSelected: (app.dashboard.graph.GraphBarItem) -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    showGreenEnergy: Boolean,
    model: EnergyUsageTypeUIModel?,
    featureFlags: nl.fennotec.app.domain.generic.FeatureToggles,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The positional order here differs from EnergyUsageDetailsSection below (callbacks before
    // showGreenEnergy, model after it), so each call must follow its own target's list. The
    // modifier is index 8, and 1 shl 8 = 256.
    UsageGraphSection(
        graph,
        usage,
        onItemSelected,
        onGreenElectricityContentButtonClick,
        onGreenElectricityDetailsButtonClick,
        showGreenEnergy,
        model,
        featureFlags,
        if (default and 256 != 0) Modifier else modifier,
    )
}

/** [EnergyUsageDetailsSection] as its compiled restart lambda calls it; default bit 512 leaves the modifier at its default. */
internal fun EnergyUsageDetailsSection(
    graph: zt.EnergyUsageDetailsGraphUIModel,
    type: EnergyUsageTypeUIModel?,
    usage: app.dashboard.graph.GraphBarItem?,
    onItemSelected: (app.dashboard.graph.GraphBarItem) -> Unit,
    barOverview: EnergyUsageBarOverviewUIModel?,
    showGreenEnergy: Boolean,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    featureFlags: nl.fennotec.app.domain.generic.FeatureToggles,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is the tenth argument (index 9, 1 shl 9 = 512). Type, barOverview and usage
    // stay nullable and are passed on as received.
    EnergyUsageDetailsSection(
        graph,
        type,
        usage,
        onItemSelected,
        barOverview,
        showGreenEnergy,
        onGreenElectricityContentButtonClick,
        onGreenElectricityDetailsButtonClick,
        featureFlags,
        if (default and 512 != 0) Modifier else modifier,
    )
}

/** [EnergyComparisonCard] as its compiled restart lambda calls it; default bit 2 leaves the modifier at its default. */
internal fun EnergyComparisonCard(
    uiModel: EnergyHouseHoldUsageComparisonUIModel,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // With a mask of 3 the uiModel is still passed as given; only bit 2, the modifier at index 1,
    // changes anything.
    EnergyComparisonCard(uiModel, if (default and 2 != 0) Modifier else modifier)
}

/** [EnergyUsageBody] as its compiled restart lambdas call it (by the name EnergyUsageDetailsBody); default bit 8192 leaves the modifier at its default. */
internal fun EnergyUsageDetailsBody(
    graph: zt.EnergyUsageDetailsGraphUIModel,
    uiModel: EnergyUsageTypeUIModel,
    comparison: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    item: app.dashboard.graph.GraphBarItem?,
    onItemSelected: (app.dashboard.graph.GraphBarItem) -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    details: EnergyUsageBarOverviewUIModel,
    enabled: Boolean,
    onCostsClick: () -> Unit,
    onFAQClick: () -> Unit,
    featureFlags: nl.fennotec.app.domain.generic.FeatureToggles,
    onElectricityProductionFAQClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Both changed ints are ignored. Among the fourteen arguments the modifier is index 13, so 1
    // shl 13 = 8192 is the only bit that alters the call.
    EnergyUsageBody(
        graph,
        uiModel,
        comparison,
        item,
        onItemSelected,
        onGreenElectricityContentButtonClick,
        onGreenElectricityDetailsButtonClick,
        details,
        enabled,
        onCostsClick,
        onFAQClick,
        featureFlags,
        onElectricityProductionFAQClick,
        if (default and 8192 != 0) Modifier else modifier,
    )
}

/** [NormalEnergyUsageDetailsContent] as its compiled restart lambda calls it; default bit 8192 leaves the modifier at its default. */
internal fun NormalEnergyUsageDetailsContent(
    graphPeriods: graph.GraphPeriodsUIModel<zt.EnergyUsageGraphDetailsUIModel>,
    comparison: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    onPeriodSelected: (graph.GraphPeriod.Selectable<zt.EnergyUsageGraphDetailsUIModel>) -> Unit,
    onItemSelected: (app.dashboard.graph.GraphBarItem, graph.GraphPeriod.Selectable<zt.EnergyUsageGraphDetailsUIModel>) -> Unit,
    enabled: Boolean,
    onTypeClick: (EnergyUsageTypeUIModel, graph.GraphPeriod.Selectable<zt.EnergyUsageGraphDetailsUIModel>) -> Unit,
    onCostsClick: () -> Unit,
    onFAQClick: () -> Unit,
    onElectricityProductionFAQClick: () -> Unit,
    onGreenElectricityContentButtonClick: () -> Unit,
    onGreenElectricityDetailsButtonClick: () -> Unit,
    onRetryGraphClicked: () -> Unit,
    featureFlags: nl.fennotec.app.domain.generic.FeatureToggles,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Named arguments free this call from the wrapper's parameter order and carry the renames:
    // enabled arrives as showComparisonOptions, comparison as comparisonState, and
    // onRetryGraphClicked as onRetryGraphClick. Mask bit 8192 corresponds to index 13 of the
    // wrapper's own list, where the modifier sits.
    NormalEnergyUsageDetailsContent(
        graphPeriods = graphPeriods,
        comparisonState = comparison,
        onPeriodSelected = onPeriodSelected,
        onItemSelected = onItemSelected,
        showComparisonOptions = enabled,
        onTypeClick = onTypeClick,
        onElectricityProductionFAQClick = onElectricityProductionFAQClick,
        onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
        onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
        onCostsClick = onCostsClick,
        onFAQClick = onFAQClick,
        onRetryGraphClick = onRetryGraphClicked,
        featureFlags = featureFlags,
        modifier = if (default and 8192 != 0) Modifier else modifier,
    )
}

/**
 * [UsageDetailRow] under the name its compiled restart lambda calls it by (UsageDetailsRow), on the
 * caller's column; default bits 16, 32 and 64 leave the modifier and the two colours at their defaults.
 */
internal fun ColumnScope.UsageDetailsRow(
    title: Int,
    detail: Int,
    amountText: String,
    bodyText: String,
    modifier: Modifier,
    amountColor: Color,
    detailColor: Color,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The ColumnScope receiver is passed on as this, ahead of the arguments, and mask positions
    // skip it (title is 0, modifier is 4). The three bits act independently. For example, default
    // = 48 (16 + 32) gives plain Modifier and the onyx amount colour read through colorResource,
    // while detailColor is passed as received.
    UsageDetailRow(
        this,
        title,
        detail,
        amountText,
        bodyText,
        if (default and 16 != 0) Modifier else modifier,
        if (default and 32 != 0) colorResource(id = R.color.onyx) else amountColor,
        if (default and 64 != 0) colorResource(id = R.color.onyx) else detailColor,
    )
}
