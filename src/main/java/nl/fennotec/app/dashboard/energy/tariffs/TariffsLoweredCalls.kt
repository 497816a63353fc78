/*
 * Adapters for the tariff card, list, details and selector composables. Each takes nullable
 * arguments, the composer and two changed masks, then calls the typed composable inside
 * LoweredCalls.compose. composer!! throws NullPointerException on a null composer before anything
 * composes. Feature toggles come last in the adapters but sit mid-list in the typed calls. Graph
 * item callbacks are wrapped to accept a nullable item. Three adapters resolve defaults from an
 * explicit bit mask, and one suspend function moves the details pager to a tapped day.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import app.energy.tariff.EnergyTariffOverviewUIModel
import app.energy.tariff.EnergyTariffsDayItem
import app.energy.tariff.EnergyTariffsDaysUIModel
import app.energy.tariff.EnergyTariffsDetailsUIModel
import app.energy.tariff.PeriodItem
import androidx.compose.foundation.pager.PagerState
import collections.toBankItemList
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit

// The tariff composables of TariffsDashboard.kt and EnergyTariffsDetailsScreen.kt as their lowered (compiled-form) callers call them:
// the arguments under the callers' names, then the composer and its flags. A null modifier is the
// default one; a null split is the electricity tariff, which the details screen selects until the
// legend picks another; a tap on no bar is not handed on.

fun TariffCard(
    overview: EnergyTariffOverviewUIModel,
    split: TariffSplit?,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
) = LoweredCalls.compose(composer!!) { TariffCard(overview, split ?: TariffSplit.Electricity, modifier ?: Modifier) }

fun TariffListItem(
    page: PeriodItem,
    selectedItem: GraphBarItem?,
    onItemSelected: (GraphBarItem) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    split: TariffSplit?,
    overview: EnergyTariffOverviewUIModel?,
    highlighted: Boolean,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
    featureFlags: FeatureToggles,
) = LoweredCalls.compose(composer!!) {
    // featureFlags, last in the adapter, goes right after the split in the typed call, followed by
    // overview, highlighted and the modifier.
    TariffListItem(
        page, selectedItem, { it?.let(onItemSelected) }, onTariffLegendClick, split ?: TariffSplit.Electricity,
        featureFlags, overview, highlighted, modifier ?: Modifier,
    )
}

fun TariffDetailsSection(
    graph: PeriodItem.PeriodGraph,
    selectedItem: GraphBarItem?,
    onItemSelected: (GraphBarItem) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    overview: EnergyTariffOverviewUIModel?,
    enabled: Boolean,
    split: TariffSplit?,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
    featureFlags: FeatureToggles,
) = LoweredCalls.compose(composer!!) {
    // featureFlags goes after the legend callback here, before overview, enabled and the split.
    TariffDetailsSection(
        graph, selectedItem, { it?.let(onItemSelected) }, onTariffLegendClick, featureFlags, overview, enabled,
        split ?: TariffSplit.Electricity, modifier ?: Modifier,
    )
}

fun TariffSplitRows(
    graph: PeriodItem.PeriodGraph,
    selectedItem: GraphBarItem?,
    onItemSelected: (GraphBarItem) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    enabled: Boolean,
    split: TariffSplit?,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
    featureFlags: FeatureToggles,
) = LoweredCalls.compose(composer!!) {
    // featureFlags again follows the legend callback, then enabled and the split.
    TariffSplitRows(
        graph, selectedItem, { it?.let(onItemSelected) }, onTariffLegendClick, featureFlags, enabled,
        split ?: TariffSplit.Electricity, modifier ?: Modifier,
    )
}

/**
 * Only the modifier and composer are adapted; the future period passes through unchanged.
 */
fun DayInFutureMessage(
    period: PeriodItem.FuturePeriod,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
) = LoweredCalls.compose(composer!!) { DayInFutureMessage(period, modifier ?: Modifier) }

internal fun FaqFooter(
    energyTariffsDetails: EnergyTariffsDetailsUIModel,
    onItemSelected: (GraphBarItem) -> Unit,
    onTariffLegendClick: (TariffSplit) -> Unit,
    enabled: Boolean,
    featureFlags: FeatureToggles,
    onFaqClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
) = LoweredCalls.compose(composer!!) {
    // onItemSelected is wrapped like the others; the remaining arguments keep their order.
    FaqFooter(
        energyTariffsDetails, { it?.let(onItemSelected) }, onTariffLegendClick, enabled, featureFlags, onFaqClick,
        modifier ?: Modifier,
    )
}

/** The day selector over [items], the days among them tappable. */
internal fun TariffSelector(
    items: List<*>,
    page: EnergyTariffsDayItem?,
    onPageItemClick: (EnergyTariffsDayItem) -> Unit,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    @Suppress("UNUSED_PARAMETER") changedMask1: Int,
) = LoweredCalls.compose(composer!!) {
    // Only EnergyTariffsDayItem elements reach the selector. A list [day1, x, day2], with x of
    // another type, becomes [day1, day2] before toBankItemList.
    TariffSelector(items.filterIsInstance<EnergyTariffsDayItem>().toBankItemList(), page, onPageItemClick, modifier ?: Modifier)
}

/** The details screen's day selection: the pager moves to the tapped day (the first page for a day it lacks). */
suspend fun normalEnergyTariffsDetailsContentAction(
    pagerState: PagerState,
    energyTariffsDays: EnergyTariffsDaysUIModel,
    day: EnergyTariffsDayItem,
) = pagerState.animateScrollToPage(energyTariffsDays.days.indexOf(day).takeIf { index -> index >= 0 } ?: 0)

/** [TariffSplit] as its compiled restart lambda calls it; default bits 4, 8, 16 and 32 leave the modifier, highlighting and colours at their defaults. */
internal fun TariffSplit(
    model: app.energy.tariff.EnergySplitTariffUIModel,
    amountRes: Int,
    modifier: Modifier?,
    highlighted: Boolean,
    titleColor: Int,
    amountColor: Int,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // Bit 4 is 1 shl 2 for the modifier at index 2, and bits 8, 16 and 32 cover the next three
    // parameters. A defaulted highlight becomes true, and a defaulted colour becomes the onyx
    // resource id. Example: default 12 keeps the default modifier and highlights, using the given
    // colours.
    TariffSplit(
        model,
        amountRes,
        if (default and 4 != 0 || modifier == null) Modifier else modifier,
        if (default and 8 != 0) true else highlighted,
        if (default and 16 != 0) nl.fennotec.app.R.color.onyx else titleColor,
        if (default and 32 != 0) nl.fennotec.app.R.color.onyx else amountColor,
    )
}

/** [SplitRow] as its compiled restart lambda calls it; default bits 16, 32 and 64 leave the modifier and colours at their defaults. */
internal fun androidx.compose.foundation.layout.ColumnScope.SplitRow(
    titleRes: Int,
    amountRes: Int,
    amount: String,
    highlighted: Boolean,
    modifier: Modifier?,
    titleColor: Int,
    amountColor: Int,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) {
    // Bit 16 is the modifier at index 4, 32 the title colour and 64 the amount colour. Example:
    // default 48 gives the default modifier, an onyx title and the given amount colour.
    SplitRow(
        titleRes,
        amountRes,
        amount,
        highlighted,
        if (default and 16 != 0 || modifier == null) Modifier else modifier,
        if (default and 32 != 0) nl.fennotec.app.R.color.onyx else titleColor,
        if (default and 64 != 0) nl.fennotec.app.R.color.onyx else amountColor,
    )
}

/**
 * [TariffDetailsRowComposable] as its compiled restart lambda calls it: the icon, title and amount
 * resources, the amount, the modifier, the expand icon, expanded, and the title and amount colours
 * as their packed values. Default bits 16, 64, 128 and 256 leave the modifier, expanded and the
 * colours at their defaults.
 */
internal fun androidx.compose.foundation.layout.ColumnScope.TariffDetailsRowComposable(
    flagsA: Int,
    flagsB: Int,
    flagsC: Int,
    amountText: String,
    modifier: Modifier?,
    enabled: Boolean,
    highlighted: Boolean,
    primaryValue: Long,
    secondaryValue: Long,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedMask0: Int,
    changedMask1: Int,
) = LoweredCalls.compose(composer!!) {
    // Here changedMask1 serves as the default mask: bit 16 gives the default modifier, bit 64
    // replaces highlighted with false, and bits 128 and 256 swap the colours for onyx.
    TariffDetailsRowComposable(
        flagsA,
        flagsB,
        flagsC,
        amountText,
        if (changedMask1 and 16 != 0 || modifier == null) Modifier else modifier,
        enabled,
        if (changedMask1 and 64 != 0) false else highlighted,
        if (changedMask1 and 128 != 0) {
            // Inside the compose block, so the composable colorResource can be read here.
            androidx.compose.ui.res.colorResource(nl.fennotec.app.R.color.onyx)
        } else {
            // toULong keeps all 64 bits, so the Long passes unchanged as the Color's packed value,
            // including values whose top bit makes the Long negative.
            androidx.compose.ui.graphics.Color(primaryValue.toULong())
        },
        if (changedMask1 and 256 != 0) {
            androidx.compose.ui.res.colorResource(nl.fennotec.app.R.color.onyx)
        } else {
            // Same conversion for the amount colour when bit 256 is clear.
            androidx.compose.ui.graphics.Color(secondaryValue.toULong())
        },
    )
}
