/*
 * Drives an energy insight screen. fetchInsight loads the insight for one time unit, works out
 * which categories have data, builds one chart per category and range group, and stores the result
 * in insightState. User actions change timeUnit, selectedInsightType, selectedDate or the melreRo
 * toggle, then call updateRangeSelection or updateSelectedInsight, which read insightFlow to pick
 * the graph for the shown type and selected range. insightDetails follows selectedInsight and maps
 * its default item through detailsMapper. insightState must be set before updateRangeSelection
 * runs, because range groups, the selected graph and melreRoState are all read from it, and
 * melreRoState is recomputed only when insightState is non-null.
 */
package nl.fennotec.app.presentation.dashboard.energy.insight

import androidx.compose.animation.core.u_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chartdata.toChartData
import chartdata.toChartSeries
import com.jalsanix.utility.utils.android.extensions.launch
import com.jalsanix.utility.utils.extensions.toStateFlow
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import app.chart.ChartRange
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightUiModel
import app.insight.ui.EnergyItemUiModel
import app.insight.ui.GroupedTimeUiModel
import app.insight.ui.InsightItem
import app.insight.ui.RangeItem
import insight.UsageCostsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import locale.AppLocales
import logging.Logger
import app.energy4.EnergyInsightArg as EnergyInsightArgs
import nl.fennotec.app.domain.product.energy.FetchEnergyInsight
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.EnergyInsightDetailsUIMapper
import nl.fennotec.app.presentation.dashboard.energy.buildChartData
import nl.fennotec.app.presentation.dashboard.energy.computeStepSize
import nl.fennotec.app.presentation.dashboard.energy.createGroupLabel
import nl.fennotec.app.presentation.dashboard.energy.createSteps
import nl.fennotec.app.presentation.dashboard.energy.getValueRange
import nl.fennotec.app.presentation.dashboard.energy.groupByTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.markOutliers
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightEvent
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightMelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import org.joda.time.LocalDate
import uistate.UiState
import kotlin.math.ceil
import kotlin.math.floor

/**
 * args is used only for the initial value of the melreRo toggle.
 */
internal class EnergyInsightViewModel(
    args: EnergyInsightArgs,
    val fetchEnergyInsight: FetchEnergyInsight,
    val detailsMapper: EnergyInsightDetailsUIMapper,
    val settings: EnergyInsightTracking,
) : ViewModel() {
    /**
     * Starts at Loading. fetchInsight sets Loading at the start of each fetch and Content once
     * mapping finishes, and onEnergyUsageInsightError sets Error.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiStateCompose = uiState.asStateFlow()

    val eventQueue = EventHolder<EnergyInsightListener>()
    val eventQueueView: EventHolder<EnergyInsightListener> = eventQueue

    /**
     * fetchInsight posts Error here when costs or melreRo data are missing and None otherwise, and
     * onEnergyUsageInsightError posts None.
     */
    val eventChannel = EventStateFlow<EnergyInsightEvent>()
    val eventFlow = EventChannelFlow(eventChannel)

    /**
     * Starts at DAY, which init fetches. fetchInsight compares its result against this value to
     * drop results for a unit the user has already left.
     */
    val timeUnit = MutableStateFlow(InsightTimeUnit.DAY)
    val timeUnitCompose = timeUnit.asStateFlow()

    /**
     * selectedInsightGraph reads this to choose between the plain graphs and the melreRo variants,
     * for electricity and gas usage only.
     */
    val melreRoToggle = MutableStateFlow(args.melreRo)
    val melreRoToggleCompose = melreRoToggle.asStateFlow()

    /**
     * The graph currently shown, with its defaultItemSelection replaced by selectedDate when one
     * is set. Only updateSelectedInsight writes it.
     */
    val selectedInsight = MutableStateFlow<EnergyInsightGraphUiModel?>(null)
    val selectedInsightCompose = selectedInsight.asStateFlow()

    /**
     * Range groups of the shown type plus the chosen group. Its selectedItem is the key used to
     * look up graphs in every graph map.
     */
    val rangeSelection = MutableStateFlow<GroupedTimeUiModel?>(null)
    val rangeSelectionCompose = rangeSelection.asStateFlow()

    /**
     * Stays Hidden until updateRangeSelection computes it. onMelreRoToggle reads it to decide
     * whether a toggle is kept or reverted.
     */
    val melreRoState = MutableStateFlow<EnergyInsightMelreRoState>(EnergyInsightMelreRoState.Hidden)
    val melreRoStateCompose = melreRoState.asStateFlow()

    /**
     * The category the user chose last. fetchInsight keeps it only when the new data still
     * contains that category.
     */
    val selectedInsightType = MutableStateFlow<EnergyInsightType?>(null)
    /**
     * The bar the user tapped. Null means each graph's own defaultItemSelection is used. Page,
     * category and range changes clear it.
     */
    val selectedDate = MutableStateFlow<InsightItem?>(null)
    /**
     * Result of the last fetch that completed. All graph and range lookups read it through
     * insightFlow.
     */
    val insightState = MutableStateFlow<EnergyInsightUiModel?>(null)

    /**
     * Read-only view of insightState. lazy only defers creating the wrapper until first access.
     */
    val insightFlow: StateFlow<EnergyInsightUiModel?> by lazy {
        insightState.asStateFlow()
    }

    // Details of the item shown as selected in the current graph
    val insightDetails: StateFlow<EnergyInsightDetailsUiModel?> = selectedInsightCompose
        .filterNotNull()
        .map { graph ->
            val timeUnit = timeUnitCompose.value
            // Only the two item kinds the graphs produce are mapped, and any other item gives null
            // details. The cost flags fall back to false while no insight is loaded.
            when (val item = graph.defaultItemSelection) {
                is EnergyItemUiModel -> detailsMapper.mapEnergyItem(
                    item.usageItem,
                    item.insightType,
                    timeUnit,
                    item.melreRoUsageItem,
                )
                is UsageCostsItem -> detailsMapper.mapUsageCosts(
                    item.item,
                    insightFlow.value?.hasElectricityCost == true,
                    insightFlow.value?.hasGasCost == true,
                    timeUnit,
                )
                else -> null
            }
        }
        .toStateFlow(viewModelScope, null)

    init {
        // The first fetch uses the initial DAY unit, so loading starts as soon as the model is
        // created.
        fetchInsight(timeUnit.value)
    }

    /** A time unit tab: the insight of that unit, fetched anew, with its latest range selected. */
    fun onPageChange(unit: InsightTimeUnit) {
        timeUnit.value = unit
        // Cleared so that a bar chosen under the previous unit is not applied to graphs of the new
        // unit.
        selectedDate.value = null
        fetchInsight(unit)
    }

    /** A category (electricity, return, gas or costs): its graphs, at its latest range. */
    fun onCategoryChange(type: EnergyInsightType) {
        selectedInsightType.value = type
        // shownType is changed on the loaded model so that updateRangeSelection, which reads
        // insightFlow, uses this category's range keys. With nothing loaded, the copy is skipped
        // and the state stays null.
        insightState.value = insightState.value?.copy(shownType = type)
        // Clearing the tapped bar lets the new category's graph show its own default item.
        selectedDate.value = null
        // Null selects the latest group that has actual data for the new category.
        updateRangeSelection(null)
    }

    /** A range (day, month or year group): its graph, with the graph's own default item. */
    fun onTimeRangeChange(range: RangeItem) {
        selectedDate.value = null
        // Rebuilds the group for the shown type and selects the entry that matches range by both
        // date and label.
        updateRangeSelection(range)
    }

    /** A bar of a usage graph: its details. */
    fun onEnergyGraphItemClick(item: EnergyItemUiModel) {
        // The current graph is kept, but its default item becomes the tapped bar, which
        // insightDetails then maps.
        selectedDate.value = item
        updateSelectedInsight()
    }

    /** A bar of the costs graph: its details. */
    fun onCostItemClick(item: UsageCostsItem) {
        selectedDate.value = item
        updateSelectedInsight()
    }

    /**
     * Retries with the current unit. This also puts uiState back to Loading.
     */
    fun onRetryClicked() = fetchInsight(timeUnit.value)

    fun fetchInsight(unit: InsightTimeUnit) {
        // onEnergyUsageInsightError is passed as the onError handler of this launch extension.
        viewModelScope.launch(onError = ::onEnergyUsageInsightError) {
            uiState.value = UiState.Loading
            val energyInsight = fetchEnergyInsight.fetchInsight(unit, false)
            // Drops a stale result. For example, a DAY fetch that finishes after the user switched
            // to MONTH returns here without touching any state, and the MONTH fetch fills it
            // instead.
            if (unit != timeUnit.value) return@launch
            val usages = energyInsight.energyUsages
            val electricityUsages = usages?.electricityUsages
            val electricityReturns = usages?.electricityReturns
            val gasUsages = usages?.gasUsages
            val costs = energyInsight.energyUsageCosts
            val melreRo = energyInsight.energyUsageMelreRo

            val prevType = selectedInsightType.value

            // Return counts as present only when at least one entry has an actual amount, so a
            // list with no actual amounts leaves the category out.
            val hasElectricityReturn: Boolean =
                electricityReturns?.any { it.hasActualAmount } == true

            // Categories are collected in a fixed order: electricity usage, return, gas, then
            // costs.
            val insightTypes = mutableListOf<EnergyInsightType>()
            if (!electricityUsages.isNullOrEmpty()) {
                insightTypes.add(EnergyInsightType.ElectricityUsage)
            }
            if (hasElectricityReturn) {
                insightTypes.add(EnergyInsightType.ElectricityReturn)
            }
            if (!gasUsages.isNullOrEmpty()) {
                insightTypes.add(EnergyInsightType.GasUsage)
            }
            if (!costs?.usageCosts.isNullOrEmpty()) {
                insightTypes.add(EnergyInsightType.UsageCosts)
            }

            // The previous category survives a reload only if the new data still has it. Otherwise
            // the first category with data is taken in the same order, with UsageCosts as the
            // fallback even when costs are empty. For example, a user on GasUsage who moves to a
            // unit without gas data lands on ElectricityUsage when that has data.
            val insightType = if (prevType != null && prevType in insightTypes) {
                prevType
            } else {
                when {
                    !electricityUsages.isNullOrEmpty() -> EnergyInsightType.ElectricityUsage
                    hasElectricityReturn -> EnergyInsightType.ElectricityReturn
                    !gasUsages.isNullOrEmpty() -> EnergyInsightType.GasUsage
                    else -> EnergyInsightType.UsageCosts
                }
            }
            // Grouping and labels use the unit reported by the insight, not the unit that was
            // requested.
            val timeUnit = energyInsight.timeUnit
            val hasElectricityUsage = !electricityUsages.isNullOrEmpty()
            val hasGasUsage = !gasUsages.isNullOrEmpty()
            val hasCost = !costs?.usageCosts.isNullOrEmpty()

            // The plain graphs pass null as the melreRo volume, and the WithMelreRo variants below
            // pass the volumes.
            val mappedElectricityUsageGraphs = electricityUsages?.let {
                it.buildChartData(timeUnit, EnergyInsightType.ElectricityUsage, null)
            }
            // Return graphs are built only when hasElectricityReturn holds, so a return list
            // without actual amounts produces no graphs.
            val mappedElectricityReturnGraphs = if (hasElectricityReturn) {
                electricityReturns?.buildChartData(timeUnit, EnergyInsightType.ElectricityReturn, null)
            } else {
                null
            }
            val mappedGasUsageGraphs = gasUsages?.buildChartData(timeUnit, EnergyInsightType.GasUsage, null)
            // Cost items are grouped by time unit into one graph per group, keyed by that group's
            // label item.
            val mappedCostsGraphs = costs?.usageCosts
                ?.takeUnless { it.isEmpty() }
                ?.let {
                    val groupedItems = it.groupByTimeUnit(timeUnit)
                    groupedItems.map { entry ->
                        val groupLabel = entry.key?.let {
                            createGroupLabel(entry, timeUnit)
                        }
                        val items = entry.value
                        // The step and value range come from the result of markOutliers, while the
                        // bars below are built from the unmarked items.
                        val correctedItems = items.markOutliers()

                        val step = correctedItems.computeStepSize()
                        val valueRange = correctedItems.getValueRange()

                        // The axis bounds are snapped outward to whole multiples of the step, so
                        // the y ticks built from the same step line up with both ends. For
                        // example, with step 2, a min of 3.2 becomes 2 and a max of 7.1 becomes 8.
                        // A negative min of -3.2 becomes -4. Zero stays 0.
                        val min = when {
                            valueRange.min > 0f -> floor(valueRange.min / step).toFloat() * step
                            valueRange.min < 0f -> floor(valueRange.min / step).toFloat() * step
                            else -> 0f
                        }
                        val max = when {
                            valueRange.max > 0f -> ceil(valueRange.max / step).toFloat() * step
                            valueRange.max < 0f -> floor(valueRange.max / step).toFloat() * step
                            else -> 0f
                        }

                        // Every bar in a group shares this range, so bars scale against the same
                        // snapped bounds as the y ticks.
                        val chartRange = ChartRange(min, max)
                        val graphItems = items.map { item ->
                            UsageCostsItem(
                                usageCostsItem = item,
                                unit = timeUnit,
                                chartRange = chartRange,
                            )
                        }
                        // The ticks use the same step and range as the bounds above, which is why
                        // those bounds are snapped to multiples of the step.
                        val yAxisItems = createSteps(
                            step = step,
                            chartRange = chartRange,
                        ).toChartData()
                        val costItems = graphItems.toChartData()
                        // The default bar is the last one for which u_2.h does not hold for both
                        // electricityCosts and gasCosts. When no bar qualifies, the last bar is
                        // used.
                        val selectedItem =
                            graphItems.lastOrNull { !(u_2.h(it.item.electricityCosts) && u_2.h(it.item.gasCosts)) }
                                ?: graphItems.last()
                        // lastUpdatedDate is today's date, formatted when the graph is built, and
                        // does not come from the data.
                        groupLabel to EnergyInsightGraphUiModel(
                            insightType = EnergyInsightType.UsageCosts,
                            yTicks = yAxisItems,
                            defaultItemSelection = selectedItem,
                            lastUpdatedDate = LocalDate.now()
                                .toString("dd-MM-yyyy", AppLocales.locale),
                            hasMelreRo = false,
                            costsXAxisItems = costItems,
                        )
                    }.toMap().toChartSeries()
                }

            // Show Volume graph corresponding to usage graphs (electricity or gas)
            val mappedElectricityUsageWithMelreRoGraphs =
                electricityUsages?.buildChartData(
                    timeUnit = timeUnit,
                    energyInsightType = EnergyInsightType.ElectricityUsage,
                    melreRoVolume = melreRo?.electricityMelreRoVolumes,
                )
            // Gas counterpart of the graphs above. When melreRo is null, both variants are still
            // built, with null volumes.
            val mappedGasWithMelreRoGraphs =
                gasUsages?.buildChartData(
                    timeUnit = timeUnit,
                    energyInsightType = EnergyInsightType.GasUsage,
                    melreRoVolume = melreRo?.gasMelreRoVolumes,
                )

            // When costs are missing, there counts as no electricity or gas cost. insightDetails
            // reads these flags.
            val hasElectricityCost = costs?.hasElectricityCost == true
            val hasGasCost = costs?.hasGasCost == true

            // Stored before the event is posted and the range is updated, because
            // updateRangeSelection reads this model through insightFlow.
            insightState.value = EnergyInsightUiModel(
                shownType = insightType,
                timeUnit = timeUnit,
                hasGasUsage = hasGasUsage,
                hasElectricityUsage = hasElectricityUsage,
                hasElectricityReturn = hasElectricityReturn,
                hasCost = hasCost,
                hasElectricityCost = hasElectricityCost,
                hasGasCost = hasGasCost,
                mappedCostsGraphs = mappedCostsGraphs,
                mappedElectricityReturnGraphs = mappedElectricityReturnGraphs,
                mappedElectricityUsageGraphs = mappedElectricityUsageGraphs,
                mappedGasUsageGraphs = mappedGasUsageGraphs,
                mappedElectricityUsageWithMelreRoGraphs = mappedElectricityUsageWithMelreRoGraphs,
                mappedGasWithMelreRoGraphs = mappedGasWithMelreRoGraphs,
                energyInsight = energyInsight,
            )

            // Costs are checked first, so when both are missing only the costs error is logged. In
            // either case the screen still ends in Content with the graphs that could be built.
            val event = when {
                costs == null -> {
                    Logger.logError("Failed to fetch energy insight - costs")
                    EnergyInsightEvent.Error
                }
                melreRo == null -> {
                    Logger.logError("Failed to fetch energy insight - price cap volume")
                    EnergyInsightEvent.Error
                }
                else -> EnergyInsightEvent.None
            }
            eventChannel.post(event)
            // Passing null resets the range to the latest group with actual data for the newly
            // shown type. This also refreshes selectedInsight and melreRoState.
            updateRangeSelection(null)

            // Content is set last, after the selected graph and melreRoState are ready.
            uiState.value = UiState.Content
        }
    }

    /**
     * A usage failure leaves insightState and any graphs from an earlier fetch in place. Only
     * uiState changes, to Error, which onRetryClicked can clear.
     */
    private fun onEnergyUsageInsightError(throwable: Throwable) {
        Logger.logException(throwable, "Failed to fetch energy insight - usages")
        eventChannel.post(EnergyInsightEvent.None)
        uiState.value = UiState.Error
    }

    /**
     * Picks the graph map for the shown type, using the melreRo variant for electricity or gas
     * usage when the toggle is on, then looks up the selected range item. Return and cost graphs
     * ignore the toggle. Returns null when nothing is loaded, the map is absent or the key is not
     * in it.
     */
    fun selectedInsightGraph(): EnergyInsightGraphUiModel? {
        val insightUiModel = insightFlow.value
        if (insightUiModel == null) return null
        val selectedRangeItem = rangeSelectionCompose.value?.selectedItem
        val graphs = when (insightUiModel.shownType) {
            EnergyInsightType.UsageCosts -> insightUiModel.mappedCostsGraphs
            EnergyInsightType.ElectricityUsage -> if (melreRoToggleCompose.value) {
                insightUiModel.mappedElectricityUsageWithMelreRoGraphs
            } else {
                insightUiModel.mappedElectricityUsageGraphs
            }
            EnergyInsightType.ElectricityReturn -> insightUiModel.mappedElectricityReturnGraphs
            EnergyInsightType.GasUsage -> if (melreRoToggleCompose.value) {
                insightUiModel.mappedGasWithMelreRoGraphs
            } else {
                insightUiModel.mappedGasUsageGraphs
            }
        }
        // A null range item is also a valid key and matches a graph stored under a null group
        // label.
        return graphs?.get(selectedRangeItem)
    }

    // When toggling price cap, the date from date selection has to match that of the toggled graph,
    // eg. ElectricityUsage -> EnergyUsageMelreRo
    fun onMelreRoToggle(toggled: Boolean) {
        // Runs as a coroutine on Main, so the 200 ms delay below suspends the coroutine rather
        // than blocking the thread.
        viewModelScope.launch(Dispatchers.Main) {
            // If Price Cap is not enabled, show the toggle briefly and revert it after a short delay
            if (melreRoState.value == EnergyInsightMelreRoState.Enabled) {
                melreRoToggle.value = toggled
            } else {
                // Unless the state is Enabled, the toggle holds the new value for 200 ms and then
                // settles on !toggled.
                melreRoToggle.value = toggled
                delay(200L)
                melreRoToggle.value = !toggled
            }

            // Toggle date that is visible during Price Cap
            val selectedDateBeforeToggle = selectedDate.value?.getUsageItem()?.date
            // The selected bar's date is looked up in the graph that the toggle now selects. If
            // that graph has no bar with the same date, or no bar was selected, selectedDate
            // becomes null and the graph's default item is shown.
            val selectedDateAfterToggle = selectedDateBeforeToggle?.let {
                val graphs = selectedInsightGraph()?.energyXAxisItems
                graphs?.find { it.usageItem.date == selectedDateBeforeToggle }
            }

            selectedDate.value = selectedDateAfterToggle
            updateSelectedInsight()
        }
    }

    /**
     * Reads selectedInsightGraph for the current type, toggle and range, then applies selectedDate
     * as the default item. When there is no graph, the result is null whatever selectedDate holds.
     */
    fun updateSelectedInsight() {
        val enterGraph = selectedInsightGraph()
        selectedInsight.value = when (val selectedItem = selectedDate.value) {
            null -> enterGraph
            else -> enterGraph?.copy(defaultItemSelection = selectedItem)
        }
    }

    /**
     * Builds range groups from the keys of the shown type's plain graph map, never a melreRo
     * variant, then chooses the selected item. It then stores rangeSelection, refreshes
     * selectedInsight and recomputes melreRoState. Passing null selects the latest group that has
     * actual data.
     */
    fun updateRangeSelection(selectedRange: RangeItem?) {
        val insightUiModel = insightFlow.value
        val selectedRangeGroup = insightUiModel?.let {
            when (insightUiModel.shownType) {
                EnergyInsightType.UsageCosts -> insightUiModel.mappedCostsGraphs?.keys
                EnergyInsightType.ElectricityUsage -> insightUiModel.mappedElectricityUsageGraphs?.keys
                EnergyInsightType.ElectricityReturn -> insightUiModel.mappedElectricityReturnGraphs?.keys
                EnergyInsightType.GasUsage -> insightUiModel.mappedGasUsageGraphs?.keys
            }?.toList().let { rangeItems ->
                when {
                    // When the shown type has no map, there is no range selection, and
                    // selectedInsight then becomes null.
                    rangeItems == null -> null
                    // Only DAY ranges get year separators. Every other unit uses the keys as they
                    // come.
                    insightUiModel.timeUnit == InsightTimeUnit.DAY -> {
                        // Manually add year separation between rangeItems
                        var year: Int? = null
                        val itemsWithSeparator = mutableListOf<RangeItem>()
                        // Null keys are dropped. A separator goes before each item whose year
                        // differs from the previous item's year, never before the first item. For
                        // example, items in years A, B, B become A, ---B---, B, B.
                        rangeItems.filterNotNull().forEach { item ->
                            when {
                                year == null -> {
                                    year = item.date?.year
                                }
                                item.date?.year != year -> {
                                    year = item.date?.year
                                    // Separators have no date and hasActualDataInGroup set to
                                    // false, so the lastOrNull search below never picks them.
                                    val separator = RangeItem(
                                        label = "---$year---",
                                        date = null,
                                        hasActualDataInGroup = false,
                                        hasGroup = false,
                                        timeUnit = insightUiModel.timeUnit,
                                    )
                                    itemsWithSeparator.add(separator)
                                }
                                else -> {
                                    year = item.date?.year
                                }
                            }
                            itemsWithSeparator.add(item)
                        }

                        GroupedTimeUiModel(
                            rangeItems = itemsWithSeparator,
                            selectedItem = itemsWithSeparator.lastOrNull { it.hasActualDataInGroup }
                                ?: itemsWithSeparator.last(),
                        )
                    }
                    else -> rangeItems.filterNotNull().takeUnless { it.isEmpty() }?.let { items ->
                        GroupedTimeUiModel(
                            rangeItems = items,
                            selectedItem = items.lastOrNull { it.hasActualDataInGroup }
                                ?: items.last(),
                        )
                    }
                }
            }
        }

        // A requested range is matched by both date and label within the rebuilt group. If nothing
        // matches, selectedItem is null, and graph lookups then use the null key.
        rangeSelection.value = if (selectedRange == null || selectedRangeGroup == null) {
            selectedRangeGroup
        } else {
            val selectedItemByRange = selectedRangeGroup.rangeItems
                .firstOrNull { it.date == selectedRange.date && it.label == selectedRange.label }

            GroupedTimeUiModel(
                rangeItems = selectedRangeGroup.rangeItems,
                selectedItem = selectedItemByRange,
            )
        }
        // Runs after rangeSelection is written, because selectedInsightGraph reads the newly
        // selected item.
        updateSelectedInsight()

        val insightFlowValue = insightFlow.value
        if (insightFlowValue != null) {
            // The melreRo button is considered only for gas or electricity usage, and only in
            // units other than YEAR.
            val isMelreRoButtonVisible = timeUnitCompose.value != InsightTimeUnit.YEAR &&
                insightFlowValue.shownType in listOf(
                    EnergyInsightType.GasUsage,
                    EnergyInsightType.ElectricityUsage,
                )
            val hasMelreRo = insightFlowValue.energyInsight.energyUsageMelreRo != null
            // Any shown type other than GasUsage reads the electricity melreRo map, using the same
            // selected range item as the key.
            val showAsToggled = when (insightFlowValue.shownType) {
                EnergyInsightType.GasUsage -> insightFlowValue.mappedGasWithMelreRoGraphs
                else -> insightFlowValue.mappedElectricityUsageWithMelreRoGraphs
            }?.get(rangeSelectionCompose.value?.selectedItem)?.hasMelreRo

            // Enabled requires price cap data and a graph for the selected range that reports
            // hasMelreRo. Visible without data gives Disabled. Visible with data whose graph
            // lacks a price cap falls through to Hidden.
            melreRoState.value = when {
                isMelreRoButtonVisible && hasMelreRo && showAsToggled == true -> {
                    EnergyInsightMelreRoState.Enabled
                }
                isMelreRoButtonVisible && !hasMelreRo -> {
                    EnergyInsightMelreRoState.Disabled
                }
                else -> {
                    EnergyInsightMelreRoState.Hidden
                }
            }
        }
    }
}
