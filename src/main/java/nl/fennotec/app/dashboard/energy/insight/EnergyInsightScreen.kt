/*
 * Builds the energy insight screen from EnergyInsightViewModel's flows. The screen collects each
 * flow as state, turns the view model's handler objects into remembered callbacks, and hands both
 * down a chain of stateless composables. EnergyInsightContent puts the time unit tabs above a
 * state switch. EnergyInsightDetails stacks the categories, ranges, price cap controls, graphs and
 * detail card in one vertical scroll. EnergyInsightGraphs draws each item with GraphBar and
 * scrolls its bar row to the selected bar through a scroll target shared with a position tracker.
 * Taps only go back up through the callbacks; the composables keep no selection of their own.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BarPosition
import app.insight.ui.EnergyInsightDetailItem
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightUiModel
import app.insight.ui.EnergyItemUiModel
import app.insight.ui.GroupedTimeUiModel
import app.insight.ui.RangeItem
import app.insight.ui.UsageCostsItem
import compose.Spacing
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.generic.compose.composable.HighlightText
import nl.fennotec.app.generic.compose.composable.HorizontalItemSelector
import nl.fennotec.app.generic.compose.composable.InfoText
import nl.fennotec.app.generic.compose.composable.MutedFontText
import nl.fennotec.app.generic.compose.composable.TabRowSelector
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightMelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import uistate.UiState

/**
 * The energy insight screen: the view model's time unit tabs, its categories, ranges and the graph
 * of the selected range with the details of the selected bar; taps go to the view model's handlers.
 */
@Composable
internal fun EnergyInsightScreen(viewModel: EnergyInsightViewModel) {
    // Each view model flow is collected as Compose state. Any new emission recomposes this
    // function and passes the fresh value down, so the children never read the flows themselves.
    val state by viewModel.uiStateCompose.collectAsState()
    val summary by viewModel.insightFlow.collectAsState()
    val filter by viewModel.rangeSelectionCompose.collectAsState()
    val chart by viewModel.selectedInsightCompose.collectAsState()
    val details by viewModel.insightDetails.collectAsState()
    val melreRoState by viewModel.melreRoStateCompose.collectAsState()
    val melreRoEnabled by viewModel.melreRoToggleCompose.collectAsState()
    val event by viewModel.eventFlow.collectAsState()
    // Kept in a local because the same retry callback goes both to the content's failure state and
    // to the event message below. Keying remember on viewModel keeps this instance across
    // recompositions and replaces it only when the view model changes.
    val onRetryClicked = remember(viewModel) { OnRetryClicked(viewModel).unit() }
    // The Scaffold's padding is applied to the inner column, so the content starts below the top
    // bar.
    Scaffold(
        topBar = { EnergyInsightTopBar(remember(viewModel) { OnBackPressed(viewModel).unit() }) },
        backgroundColor = colorResource(R.color.off_white),
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The weight gives the content the height left after the event message is measured. A
            // shown message therefore stays visible under it instead of being pushed off screen.
            EnergyInsightContent(
                state = state,
                summary = summary,
                filter = filter,
                chart = chart,
                details = details,
                melreRoState = melreRoState,
                melreRoEnabled = melreRoEnabled,
                onPageChange = remember(viewModel) { OnPageChange(viewModel).typed() },
                onTimeRangeChange = remember(viewModel) { OnTimeRangeChange(viewModel).typed() },
                onCategoryClick = remember(viewModel) { OnCategoryChange(viewModel).typed() },
                onEnergyItemClick = remember(viewModel) { OnEnergyGraphItemClick(viewModel).typed() },
                onCostItemClick = remember(viewModel) { OnCostItemClick(viewModel).typed() },
                onRetryClicked = onRetryClicked,
                onConsumptionEstimationClick = remember(viewModel) { OnConsumptionEstimationClick(viewModel).unit() },
                onInsightInformationClicked = remember(viewModel) { OnInsightInformationClicked(viewModel).unit() },
                onMelreRoToggle = remember(viewModel) { OnMelreRoToggle(viewModel).typed() },
                onMelreRoButtonClick = remember(viewModel) { OnMelreRoButtonClick(viewModel).unit() },
                modifier = Modifier.weight(1f),
            )
            // A failed costs or price cap fetch: its message with a retry, under the usage graphs
            event?.data?.let { EnergyInsightEventContent(onRetryClicked)(it, currentComposer, 0) }
        }
    }
}

/** The bound view model handlers (compiled method references) as the typed callbacks they stand for. */
@Suppress("UNCHECKED_CAST")
private fun <P> Function1<Any?, Any?>.typed() = this as (P) -> Unit

/**
 * Wraps a no-argument handler into a () -> Unit that drops its result. Each call creates a new
 * lambda, which is why every caller wraps it in remember.
 */
private fun Function0<Any?>.unit(): () -> Unit = { invoke() }

/** The title bar: the screen's title after a back icon that calls [onStartIconClicked]. */
@Composable
fun EnergyInsightTopBar(onStartIconClicked: () -> Unit) =
    Toolbar(text = stringResource(R.string.energy_insight_title), onBackClick = onStartIconClicked)

/** The time unit tabs above the insight in [state]: loading, failed (with a retry) or its details. */
@Composable
fun EnergyInsightContent(
    state: UiState,
    summary: EnergyInsightUiModel?,
    filter: GroupedTimeUiModel?,
    chart: EnergyInsightGraphUiModel?,
    details: EnergyInsightDetailsUiModel?,
    melreRoState: EnergyInsightMelreRoState,
    melreRoEnabled: Boolean,
    onPageChange: (InsightTimeUnit) -> Unit,
    onTimeRangeChange: (RangeItem) -> Unit,
    onCategoryClick: (EnergyInsightType) -> Unit,
    onEnergyItemClick: (EnergyItemUiModel) -> Unit,
    onCostItemClick: (UsageCostsItem) -> Unit,
    onRetryClicked: () -> Unit,
    onConsumptionEstimationClick: () -> Unit,
    onInsightInformationClicked: () -> Unit,
    onMelreRoToggle: (Boolean) -> Unit,
    onMelreRoButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tabs sit outside StateContent, so they stay visible and tappable while the insight loads
    // or after it fails.
    Column(modifier = modifier) {
        // With no summary yet the time unit is null, and TimeUnitSelector then selects its first
        // tab, day.
        TimeUnitSelector(timeUnit = summary?.timeUnit, onPageChange = onPageChange)
        // fillMaxSize lets the state content take all the space under the tabs within the weighted
        // column. Its retry is the screen's shared retry callback.
        StateContent(state = state, modifier = Modifier.fillMaxSize(), onRetry = onRetryClicked) {
            EnergyInsightDetails(
                summary = summary,
                filter = filter,
                chart = chart,
                details = details,
                melreRoState = melreRoState,
                melreRoEnabled = melreRoEnabled,
                onPageChange = onPageChange,
                onTimeRangeChange = onTimeRangeChange,
                onCategoryClick = onCategoryClick,
                onEnergyItemClick = onEnergyItemClick,
                onCostItemClick = onCostItemClick,
                onConsumptionEstimationClick = onConsumptionEstimationClick,
                onMelreRoButtonClick = onMelreRoButtonClick,
                onInsightInformationClicked = onInsightInformationClicked,
                onMelreRoToggle = onMelreRoToggle,
            )
        }
    }
}

/**
 * The loaded insight: the categories it has, the ranges of the shown one, the price cap toggle
 * where it applies, the graph of the selected range and the details of its selected bar.
 * [onPageChange] is the time unit tabs' handler, which [EnergyInsightContent] shows above.
 */
@Composable
fun EnergyInsightDetails(
    summary: EnergyInsightUiModel?,
    filter: GroupedTimeUiModel?,
    chart: EnergyInsightGraphUiModel?,
    details: EnergyInsightDetailsUiModel?,
    melreRoState: EnergyInsightMelreRoState,
    melreRoEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") onPageChange: (InsightTimeUnit) -> Unit,
    onTimeRangeChange: (RangeItem) -> Unit,
    onCategoryClick: (EnergyInsightType) -> Unit,
    onEnergyItemClick: (EnergyItemUiModel) -> Unit,
    onCostItemClick: (UsageCostsItem) -> Unit,
    onConsumptionEstimationClick: () -> Unit,
    onMelreRoButtonClick: () -> Unit,
    onInsightInformationClicked: () -> Unit,
    onMelreRoToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One vertical scroll covers the whole details block, so the detail card and links below the
    // graph are reached by scrolling the page. The graph's bar row scrolls horizontally on its
    // own.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // A null summary or filter simply leaves out the categories or the range selector; the
        // rest still shows.
        summary?.let { InsightCategories(it, onCategoryClick) }
        filter?.let { GroupedTimeRange(group = it, onRangeClick = onTimeRangeChange) }
        // Hidden removes both the switch and the price cap link. Any other state shows them, with
        // the switch tappable only in Enabled; a state other than Hidden or Enabled shows an inert
        // switch next to a working link.
        if (melreRoState != EnergyInsightMelreRoState.Hidden) {
            MelreRoToggle(
                enabled = melreRoState == EnergyInsightMelreRoState.Enabled,
                checked = melreRoEnabled,
                onMelreRoToggle = onMelreRoToggle,
            )
            ClickableLabel(label = stringResource(R.string.energy_insight_price_cap_button), onClick = onMelreRoButtonClick)
        }
        // The summary goes in as costs so that the cost bars can leave out the gas or electricity
        // layer the insight has no costs for.
        EnergyInsightGraphs(chart = chart, onEnergyItemClick = onEnergyItemClick, costs = summary, onCostItemClick = onCostItemClick)
        details?.let { InsightDetailsCard(it) }
        // These two links always show, whatever the insight holds.
        ClickableLabel(label = stringResource(R.string.energy_insight_consumption_estimation_button), onClick = onConsumptionEstimationClick)
        ClickableLabel(label = stringResource(R.string.energy_insight_information_button), onClick = onInsightInformationClicked)
    }
}

/** The categories the insight has data for, the shown one highlighted. */
@Composable
private fun InsightCategories(summary: EnergyInsightUiModel, onCategoryClick: (EnergyInsightType) -> Unit) {
    // Builds the categories in a fixed order (usage, return, gas, costs), and takeIf drops each
    // pair whose flag is false. Example: with hasElectricityUsage and hasGasUsage true and the
    // others false, two labels remain, usage then gas.
    val categories = listOfNotNull(
        (EnergyInsightType.ElectricityUsage to R.string.dashboard_energy_insight_energy_button).takeIf { summary.hasElectricityUsage },
        (EnergyInsightType.ElectricityReturn to R.string.dashboard_energy_insight_returning_button).takeIf { summary.hasElectricityReturn },
        (EnergyInsightType.GasUsage to R.string.dashboard_energy_insight_gas_button).takeIf { summary.hasGasUsage },
        (EnergyInsightType.UsageCosts to R.string.dashboard_energy_insight_costs_button).takeIf { summary.hasCost },
    )
    Row(modifier = Modifier.padding(horizontal = Spacing.medium), horizontalArrangement = Arrangement.spacedBy(Spacing.medium)) {
        // Each pair is destructured into the type, which the click hands on, and the string
        // resource of its label.
        categories.forEach { (type, label) ->
            if (type == summary.shownType) {
                // The shown category is plain highlighted text, so tapping it fires nothing. If
                // shownType is not among the listed categories, every label is clickable and none
                // is highlighted.
                HighlightText(label = stringResource(label))
            } else {
                ClickableLabel(label = stringResource(label), onClick = { onCategoryClick(type) })
            }
        }
    }
}

/** The ranges (days, months or years, with year separators) of the shown category; a tap selects one. */
@Composable
fun GroupedTimeRange(
    group: GroupedTimeUiModel,
    onRangeClick: (RangeItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without a selected item, the last range is treated as selected. This needs rangeItems to be
    // non-empty, since last() throws NoSuchElementException on an empty list.
    val selected = group.selectedItem ?: group.rangeItems.last()
    HorizontalItemSelector(items = group.rangeItems.toImmutableList(), selectedItem = selected, modifier = modifier) { item ->
        when {
            // Items without a date show as info text and can't be tapped. This case is checked
            // first, so such an item is never highlighted even if it equals the selected one.
            item.date == null -> InfoText(label = item.label)
            // Compared with equals, so a selected item that is an equal copy of one in rangeItems
            // still highlights.
            item == selected -> HighlightText(label = item.label)
            else -> ClickableLabel(label = item.label, onClick = { onRangeClick(item) })
        }
    }
}

/** The time unit tabs (day, month, year) of the insight; a tap fetches that unit's insight. */
@Composable
fun ColumnScope.TimeUnitSelector(
    timeUnit: InsightTimeUnit?,
    modifier: Modifier = Modifier,
    onPageChange: (InsightTimeUnit) -> Unit,
) {
    // The selected tab is the one whose time unit matches; a null or unmatched unit falls back to
    // the first tab, day. The listener casts what it receives to InsightTimeUnit, so a value of
    // another type would throw ClassCastException.
    TabRowSelector(
        items = insightTimeUnitTabs,
        selectedItem = insightTimeUnitTabs.find { it.first == timeUnit } ?: insightTimeUnitTabs.first(),
        onItemSelected = PagePairListener { onPageChange(it as InsightTimeUnit) },
        transform = { EnergyInsightTabTitle(this, currentComposer, 0) },
        modifier = modifier.fillMaxWidth(),
    )
}

/** Each insight time unit with its tab's label. */
private val insightTimeUnitTabs = persistentListOf(
    InsightTimeUnit.DAY to R.string.energy_time_unit_daily,
    InsightTimeUnit.MONTH to R.string.energy_time_unit_monthly,
    InsightTimeUnit.YEAR to R.string.energy_time_unit_yearly,
)

/** The price cap switch: shows the graph with its price cap volumes; off and inert unless [enabled]. */
@Composable
fun MelreRoToggle(
    enabled: Boolean,
    checked: Boolean,
    onMelreRoToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text's weight of 1 takes the free width and pushes the switch to the row's end.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(text = stringResource(R.string.energy_insight_price_cap_toggle), modifier = Modifier.weight(1f))
        // The switch only shows checked as passed in. A tap calls onMelreRoToggle, and the new
        // position appears only once melreRoEnabled changes; with enabled false it ignores taps.
        Switch(checked = checked, onCheckedChange = onMelreRoToggle, enabled = enabled)
    }
}

/**
 * The graph of the selected range: one bar per item (usage with its expected amount and price cap
 * volume, or gas and electricity costs stacked), the selected one highlighted and scrolled to, each
 * labelled below; a tap selects a bar. [costs] tells which costs the costs bars hold.
 */
@Composable
fun EnergyInsightGraphs(
    chart: EnergyInsightGraphUiModel?,
    onEnergyItemClick: (EnergyItemUiModel) -> Unit,
    costs: EnergyInsightUiModel?,
    onCostItemClick: (UsageCostsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no chart nothing is drawn, not even the last updated date.
    if (chart == null) return
    val scrollState = rememberScrollState()
    // The scroll target in pixels is recreated at 0 for each new chart. The tracker, built on this
    // same state for the same chart, is what GraphBar hands the selected bar's coordinates to.
    val scrollTo = remember(chart) { mutableStateOf(0) }
    // The effect restarts whenever the target's value changes and scrolls the bar row there.
    // Setting the same value again does not scroll again.
    LaunchedEffect(scrollTo.value) { scrollState.scrollTo(scrollTo.value) }
    val tracker = remember(chart) { ScrollPositionTracker(scrollTo) }
    // itemToScrollTo wins over defaultItemSelection. The selection is matched by equals against
    // both energy and cost items, so it can select a bar in either list.
    val selected = chart.itemToScrollTo ?: chart.defaultItemSelection
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = Spacing.medium)) {
        chart.lastUpdatedDate?.let { MutedFontText(text = it) }
        Row(modifier = Modifier.horizontalScroll(scrollState), horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
            // Bars are drawn in list order: the expected amount lies under the actual one, and the
            // price cap volume, when present, on top. A null list gives no energy bars.
            chart.energyXAxisItems?.forEach { item ->
                GraphBar(
                    label = item.label.text,
                    bars = listOfNotNull(
                        item.expectedBarPosition to colorResource(R.color.silver),
                        item.actualBarPosition to barColor(item.insightType),
                        item.melreRoPosition?.let { it to colorResource(R.color.primary_blue) },
                    ),
                    selected = item == selected,
                    tracker = tracker,
                    onClick = { onEnergyItemClick(item) },
                )
            }
            // A cost layer hides only on an explicit false: with costs null or hasGasCost true the
            // gas layer shows, and with hasGasCost false it is dropped. Example:
            // hasElectricityCost false leaves the expected total and gas layers.
            chart.costsXAxisItems?.forEach { item ->
                GraphBar(
                    label = item.label.text,
                    bars = listOfNotNull(
                        item.expectedTotalBar to colorResource(R.color.silver),
                        (item.actualGasCostsBar to colorResource(R.color.primary_blue)).takeIf { costs?.hasGasCost != false },
                        (item.actualLanteRiaBar to colorResource(R.color.primary_green)).takeIf { costs?.hasElectricityCost != false },
                    ),
                    selected = item == selected,
                    tracker = tracker,
                    onClick = { onCostItemClick(item) },
                )
            }
        }
        // The y tick labels are laid out left to right under the bars with the same spacing,
        // independent of where the bars are.
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
            chart.yTicks.forEach { MutedFontText(text = it.label) }
        }
    }
}

/**
 * Gas usage bars are blue; every other type's bars are green.
 */
@Composable
private fun barColor(type: EnergyInsightType): Color = when (type) {
    EnergyInsightType.GasUsage -> colorResource(R.color.primary_blue)
    else -> colorResource(R.color.primary_green)
}

/** One item of a graph: its [bars] drawn over each other, its label below; the selected one is tracked for scrolling. */
@Composable
private fun GraphBar(
    label: String,
    bars: List<Pair<BarPosition, Color>>,
    selected: Boolean,
    tracker: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit,
) {
    // Read here because colorResource is composable and can't be called inside the Canvas draw
    // lambda.
    val highlight = colorResource(R.color.onyx)
    // Only the selected bar gets onGloballyPositioned, so the tracker hears from exactly one bar
    // after each layout, or none if nothing matches.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .let { if (selected) it.onGloballyPositioned(tracker) else it },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The canvas has a fixed size of 24 by 160 dp, and bar fractions are taken of its height
        // in pixels.
        Canvas(modifier = Modifier.width(24.dp).height(160.dp)) {
            bars.forEach { (bar, color) ->
                val top = minOf(bar.start.fraction, bar.end.fraction) * size.height
                val bottom = maxOf(bar.start.fraction, bar.end.fraction) * size.height
                drawRect(color = color, topLeft = Offset(0f, top), size = Size(size.width, bottom - top))
            }
            // The selected bar gets a 2 px onyx line along the canvas bottom. It is drawn after
            // the bars, so it lies on top.
            if (selected) drawRect(color = highlight, topLeft = Offset(0f, size.height - 2f), size = Size(size.width, 2f))
        }
        if (selected) HighlightText(label = label) else MutedFontText(text = label)
    }
}

/** The details of the selected bar: its header, then each amount with its normal and off-peak parts. */
@Composable
private fun InsightDetailsCard(details: EnergyInsightDetailsUiModel) {
    BTCardWithTitle(title = details.header, modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium), endIcon = null) {
        // Amounts appear in a fixed order: electricity usage, return, gas, price cap, expected.
        // Null items are dropped, and so is any item whose title and amount are both empty.
        listOfNotNull(details.electricityUsage, details.electricityReturn, details.gasUsage, details.melreRo, details.expectedAmount)
            .filter { it.title.isNotEmpty() || it.amountWithUnit.isNotEmpty() }
            .forEach { DetailRows(it) }
    }
}

/**
 * One amount: a bold main row, then its normal and off-peak parts when they exist.
 */
@Composable
private fun DetailRows(item: EnergyInsightDetailItem) {
    DetailRow(item.title, item.amountWithUnit, bold = true)
    item.normal?.let { DetailRow(it.title, it.amountWithUnit) }
    item.offPeak?.let { DetailRow(it.title, it.amountWithUnit) }
}

/**
 * The title takes the free width, so the amount lines up on the right; bold applies to both texts.
 */
@Composable
private fun DetailRow(title: String, amount: String, bold: Boolean = false) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = Spacing.small)) {
        BodyText(text = title, modifier = Modifier.weight(1f), bold = bold)
        BodyText(text = amount, bold = bold)
    }
}

/** The parent's layout coordinates (LayoutCoordinates.parentLayoutCoordinates), as compiled code reads them. */
internal fun LayoutCoordinates.e0(): LayoutCoordinates? = parentLayoutCoordinates

/** The pair's first value, as compiled code reads it. */
internal fun <A> Pair<A, *>.c(): A = first
