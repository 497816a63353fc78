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
    TariffSplitRows(
        graph, selectedItem, { it?.let(onItemSelected) }, onTariffLegendClick, featureFlags, enabled,
        split ?: TariffSplit.Electricity, modifier ?: Modifier,
    )
}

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
    TariffSelector(items.filterIsInstance<EnergyTariffsDayItem>().toBankItemList(), page, onPageItemClick, modifier ?: Modifier)
}

/** The details screen's day selection: the pager moves to the tapped day (the first page for a day it lacks). */
suspend fun normalEnergyTariffsDetailsContentAction(
    pagerState: PagerState,
    energyTariffsDays: EnergyTariffsDaysUIModel,
    day: EnergyTariffsDayItem,
) = pagerState.animateScrollToPage(energyTariffsDays.days.indexOf(day).takeIf { index -> index >= 0 } ?: 0)
