/*
 * Drives an energy usage details screen: it loads the selectable periods for a time unit, then
 * builds per-type bar charts and, when allowed, a household comparison for the selected period.
 * fetchPeriods fills uiState with the period selection. Selecting a period (or retrying) runs
 * fetchGraph, which fills that period's own mutableState and, for the latest selection only, sets
 * the date range and calls fetchComparison, which fills comparisonState. selectedType and
 * currentPeriod are shared mutable state: fetchGraph and onTypeClick write them, and
 * fetchComparison reads selectedType again after its suspending fetch. User actions post
 * navigation events through eventChannel, and onCleared logs one analytics event.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import androidx.compose.ui.text.style.b_2
import androidx.core.view.x_2
import androidx.lifecycle.viewModelScope
import collections.toSortedList
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import energy4.EnergyOverviewPeriod
import graph.GraphPeriod
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.dashboard.graph.IndicatorState
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import energyusage.UsagePeriod
import app.dashboard.graph.GraphBarItem
import locale.AppLocales
import zt.EnergyUsageBarOverviewUIModel
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import nl.fennotec.app.dashboard.energy.costs.SwitchLambda
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.domain.product.energy.comparison.FetchEnergyHouseHoldUsageComparison
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts
import nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods
import nl.fennotec.app.domain.product.energy.usagecosts.model.usage.EnergyUsageAmount
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.presentation.dashboard.energy.EnergyDateRangeViewModel
import nl.fennotec.app.presentation.dashboard.energy.EnergyPeriodSelector
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate
import graph.GraphPeriodsUIModel
import state.ComparisonState
import zt.EnergyHouseHoldUsageComparisonUIModel
import uistate.setFailure
import uistate.setLoading
import uistate.setSuccess
import zt.EnergyUsageBarChartUIModel
import zt.EnergyUsageDetailsGraphUIModel
import zt.EnergyUsageGraphDetailsUIModel
import energyusage.UsageSummary

class EnergyUsageDetailsViewModel(
    val navArgs: EnergyUsageDetailsArgs,
    private val graphMapper: EnergyPeriodSelector,
    private val usageCostsRepository: FetchAllEnergyUsageCosts,
    private val periodsUseCase: FetchUsageCostsPeriods,
    private val chartMapper: UsageChartPresenter,
    private val usageFormatter: UsagePlaceholder,
    private val comparisonMapper: UsageComparisonMapper,
    val analytics: EnergyUsageDetailsScreen,
    private val productRepository: EnergyOfferHolder,
    private val energyRepository: EnergyMeterHolder,
    private val comparisonRepository: FetchEnergyHouseHoldUsageComparison,
    private val featureFlags: FeatureToggles,
    private val dateRangeProvider: EnergyMapper,
) : EnergyDateRangeViewModel() {
    /**
     * Starts at the time unit from the navigation arguments, falling back to Daily when none was
     * passed; setTimeUnit is the only writer in this class, and fetchPeriods reads it when its job
     * runs.
     */
    val timeUnitState = MutableStateFlow(navArgs.selectedTimeUnit ?: DEFAULT_TIME_UNIT)
    val timeUnitFlow = timeUnitState.asStateFlow()

    /**
     * Starts as Loading, and stays so until fetchPeriods runs; callers must trigger that fetch.
     */
    val uiState: MutableStateFlow<ComparisonState<GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>, Unit>> =
        MutableStateFlow(ComparisonState.Loading)

    /**
     * Falls back to ElectricityConsumption when no type was passed. fetchGraph may replace it with
     * a type the loaded data actually has, so it is not always the navigation value.
     */
    var selectedType: EnergyUsageTypeUIModel = navArgs.selectedType ?: DEFAULT_USAGE_TYPE
    /**
     * Null until the first fetchGraph, so retryGraph does nothing before a period was selected. It
     * holds the most recent selection, which fetchGraph compares by identity to drop stale
     * results.
     */
    var currentPeriod: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>? = null

    private val usageDetailsInvoker = lazy(UsageDetailsInvoker(viewModel = this))

    /** The periods' state for the screen; its first read loads the periods of the selected date. */
    @Suppress("UNCHECKED_CAST")
    val graphState: StateFlow<ComparisonState<GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>, Unit>>
        get() = usageDetailsInvoker.value as StateFlow<ComparisonState<GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>, Unit>>

    /**
     * Starts as Success(null), so no comparison is shown until one is fetched. A null success also
     * means "no comparison for this period or type".
     */
    private val comparisonState = MutableStateFlow<ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>>(ComparisonState.Success(null))
    val comparisonFlow = comparisonState.asStateFlow()

    val isLoading = MutableStateFlow(false)

    private val switchLambda = lazy(SwitchLambda(3, this))

    /** Whether a graph is loading, for the screen; read-only. */
    @Suppress("UNCHECKED_CAST")
    val periodsState: StateFlow<Boolean> get() = switchLambda.value as StateFlow<Boolean>

    val eventChannel: EventStateFlow<EnergyUsageAction> = EventStateFlow()
    /**
     * Consumers collect events, which wraps eventChannel; the click handlers post only to
     * eventChannel.
     */
    val events: EventChannelFlow<EnergyUsageAction> = EventChannelFlow(eventChannel)

    /**
     * Comparison and period fetches use separate holders, so a comparison launch never goes
     * through the holder used for period loading.
     */
    private val comparisonJob = SerialJobHolder(null)
    private val periodsJob = SerialJobHolder(null)
    /**
     * Callers pass the period whose loaded graph decides the comparison; a period that is not
     * loaded yet yields a null comparison, because its data is read directly.
     */
    fun fetchComparison(period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) {
        // With the feature off, the state is set to an empty success rather than left as it was,
        // which clears any earlier comparison.
        if (!featureFlags.isComparisonEnabled()) {
            comparisonState.setSuccess(null)
            return
        }
        launchSerialJob(comparisonJob, ::onFetchComparisonError) {
            // A comparison is only available for a daily overview of electricity or gas consumption
            val endDate: LocalDate? =
                (period.state.value.data?.graph?.domainModel as? UsageSummary.DailyUsage)
                    ?.month
                    ?.toLocalDate(1)
                    ?.takeIf {
                        // Example: a daily graph for a month with selectedType GasConsumption
                        // gives a date; the same graph with ElectricityProduction, or any hourly,
                        // weekly or monthly graph, gives null.
                        selectedType == EnergyUsageTypeUIModel.ElectricityConsumption ||
                            selectedType == EnergyUsageTypeUIModel.GasConsumption
                    }

            // The no-comparison case is a success with null, not a failure, so the screen hides
            // the block instead of showing an error.
            if (endDate == null) {
                comparisonState.setSuccess(null)
                return@launchSerialJob
            }

            // Loading is set only after the checks pass, so cases without a comparison never flash
            // a loading state.
            comparisonState.setLoading()

            // A failure here goes to onFetchComparisonError, which turns the state into a failure.
            val comparison = comparisonRepository(endDate)
            // selectedType is read again after the suspending fetch; if the user switched to
            // production in the meantime, the else branch leaves a null comparison.
            val comparisonUiModel =
                when (selectedType) {
                    EnergyUsageTypeUIModel.ElectricityConsumption -> {
                        comparisonMapper.buildComparison(
                            type = EnergyProduct.EnergyConnectionType.Electricity,
                            comparison = comparison,
                        )
                    }
                    EnergyUsageTypeUIModel.GasConsumption -> {
                        comparisonMapper.buildComparison(
                            type = EnergyProduct.EnergyConnectionType.Gas,
                            comparison = comparison,
                        )
                    }
                    else -> {
                        comparisonState.setSuccess(null)
                        return@launchSerialJob
                    }
                }

            comparisonState.setSuccess(comparisonUiModel)
        }
    }

    /**
     * Returns the launched Job. Any exception, including one from the usage fetch, marks this
     * period as failed and the comparison as failed too.
     */
    fun fetchGraph(period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) =
        viewModelScope.launchWithErrorHandler(
            onError = { throwable ->
                Logger.logException(throwable, "Failed to fetch graph details")
                period.mutableState.setFailure()
                comparisonState.setFailure()
            },
        ) {
            // Set before any suspension, so a later selection overwrites it while this fetch is
            // still running.
            currentPeriod = period
            // Only show the loading state when fetching takes longer than the loading delay
            val loadingJob =
                async {
                    // With loadingDelay at 300 ms, a fetch that returns after 120 ms cancels this
                    // job first and the period never shows Loading; one that takes 800 ms shows
                    // Loading from 300 ms until success.
                    delay(loadingDelay)
                    period.mutableState.setLoading()
                }
            // Clears the previous period's comparison at once, so it is never shown next to the
            // new graph.
            comparisonState.setSuccess(null)
            val usageCosts = usageCostsRepository.fetch(period.period)
            loadingJob.cancel()
            val labelProvider = chartMapper.labelProvider
            val chartBuilder = chartMapper.chartBuilder
            // Uses the first result that has an overview; if none has one, firstNotNullOf throws
            // NoSuchElementException and the onError handler marks the period as failed.
            val usageOverview = usageCosts.firstNotNullOf { it.usageOverview }
            val telnoRaDates = dateRangeProvider.toModel()
            val hasProductions = navArgs.hasProduction
            val showIndicators = navArgs.showIndicators

            // A type is offered only when its lookup over the periods gives a non-null result; the
            // set removes nulls, and the list is then put in sorted order.
            val types =
                setOfNotNull(
                    x_2.k(usageOverview.periods) { it.usage?.electricityConsumption }?.let {
                        EnergyUsageTypeUIModel.ElectricityConsumption
                    },
                    x_2.j(usageOverview.periods) { it.usage?.electricityProduction }
                        ?.let {
                            EnergyUsageTypeUIModel.ElectricityProduction
                        },
                    x_2.k(usageOverview.periods) { it.usage?.gasConsumption }?.let {
                        EnergyUsageTypeUIModel.GasConsumption
                    },
                ).toSortedList()

            val usage = usageOverview.usage
            // The electricity consumption chart exists only when the overview's total has a
            // consumption amount; otherwise it stays null.
            val consumption =
                usage?.electricityConsumption?.let { amount ->
                    val indicatorState =
                        when {
                            // Indicators apply only to hourly graphs and only when the navigation
                            // arguments ask for them; daily, weekly and monthly graphs always get
                            // Normal.
                            usageOverview is UsageSummary.HourlyUsage && showIndicators -> {
                                // The TelnoRa check is made first, so a day matching both it and
                                // the green energy filter gets the TelnoRa indicator.
                                if (UsageDayFilter.isTelnoRa(
                                        usageOverview,
                                        telnoRaDates,
                                        hasProductions,
                                    )
                                ) {
                                    // intervalText is set only when both the start hour and the
                                    // end hour are known; if either is null, the indicator carries
                                    // no interval text.
                                    IndicatorState.TelnoRa(
                                        indicatorText = labelProvider.texts.learnMore(),
                                        startHour = telnoRaDates.telnoRaStartHour,
                                        endHour = telnoRaDates.telnoRaEndHour,
                                        intervalText =
                                            telnoRaDates.telnoRaStartHour?.let { start ->
                                                telnoRaDates.telnoRaEndHour?.let { end ->
                                                    labelProvider.texts.monthRange(
                                                        start,
                                                        end,
                                                    )
                                                }
                                            },
                                    )
                                } else if (UsageDayFilter.matchesWeekendFilter(
                                        usageOverview,
                                        telnoRaDates,
                                        true,
                                    )
                                ) {
                                    // As with TelnoRa, the interval text needs both green energy
                                    // hours, otherwise it is null.
                                    IndicatorState.GreenEnergy(
                                        startHour = telnoRaDates.greenEnergyStartHour,
                                        endHour = telnoRaDates.greenEnergyEndHour,
                                        intervalText =
                                            telnoRaDates.greenEnergyStartHour?.let { start ->
                                                telnoRaDates.greenEnergyEndHour?.let { end ->
                                                    labelProvider.texts.yearRange(
                                                        start,
                                                        end,
                                                    )
                                                }
                                            },
                                    )
                                } else {
                                    IndicatorState.Normal
                                }
                            }
                            else -> IndicatorState.Normal
                        }

                    // The same indicator state goes to both the chart data and the model, so the
                    // bars and the legend agree. The total is marked interpolated only for the
                    // Interpolated amount type.
                    EnergyUsageBarChartUIModel(
                        total = b_2.b(amount.usage),
                        totalDate = UsageChartPresenter.formatPeriod(usageOverview),
                        totalIsInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        graphUIModel =
                            chartBuilder.buildChartData(
                                usagePeriods = usageOverview.periods,
                                showWeekdays = false,
                                indicatorType = EnergyUsageTypeUIModel.ElectricityConsumption,
                                usageState = indicatorState,
                            ),
                        graphEnergyUsageState = indicatorState,
                    )
                }

            // Production uses the same filter as consumption but passes false as its third
            // argument, and it has no TelnoRa case.
            val production =
                usage?.electricityProduction?.let { amount ->
                    val indicatorState =
                        when {
                            usageOverview is UsageSummary.HourlyUsage &&
                                showIndicators &&
                                UsageDayFilter.matchesWeekendFilter(
                                    usageOverview,
                                    telnoRaDates,
                                    false,
                                ) -> IndicatorState.GreenEnergyWithProduction
                            else -> IndicatorState.Normal
                        }
                    EnergyUsageBarChartUIModel(
                        total = b_2.b(amount.usage),
                        totalDate = UsageChartPresenter.formatPeriod(usageOverview),
                        totalIsInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        graphUIModel =
                            chartBuilder.buildChartData(
                                usagePeriods = usageOverview.periods,
                                showWeekdays = false,
                                indicatorType = EnergyUsageTypeUIModel.ElectricityProduction,
                                usageState = indicatorState,
                            ),
                        graphEnergyUsageState = indicatorState,
                    )
                }

            // Gas charts never carry an indicator, whatever the time unit.
            val gas =
                usage?.gasConsumption?.let { amount ->
                    val indicatorState = IndicatorState.Normal
                    EnergyUsageBarChartUIModel(
                        total = b_2.b(amount.usage),
                        totalDate = UsageChartPresenter.formatPeriod(usageOverview),
                        totalIsInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        graphUIModel =
                            chartBuilder.buildChartData(
                                usagePeriods = usageOverview.periods,
                                showWeekdays = false,
                                indicatorType = EnergyUsageTypeUIModel.GasConsumption,
                                usageState = indicatorState,
                            ),
                        graphEnergyUsageState = indicatorState,
                    )
                }

            // Any of the three charts may be null; domainModel keeps the raw overview, which
            // fetchComparison later reads for its month.
            val details =
                EnergyUsageDetailsGraphUIModel(
                    electricityConsumptionChart = consumption,
                    gasConsumptionChart = gas,
                    electricityProductionChart = production,
                    domainModel = usageOverview,
                )
            // The current type is kept if the data has it, otherwise the first available one is
            // used. Example: types [ElectricityConsumption, GasConsumption] with selectedType
            // ElectricityProduction selects ElectricityConsumption. availableTypes is null when
            // there are zero or one types, so no switch is offered.
            val graphUiModel =
                EnergyUsageGraphDetailsUIModel(
                    graph = details,
                    selectedType = types.find { it == selectedType } ?: types.firstOrNull(),
                    availableTypes = types.takeIf { it.size > 1 },
                    selectedBar = null,
                    barOverview = null,
                )

            // When no type is available, the previous selection is kept instead of becoming null.
            selectedType = graphUiModel.selectedType ?: selectedType

            // The result is always stored on its own period, so a period loaded after the user
            // moved on still shows its graph when revisited.
            period.mutableState.setSuccess(graphUiModel)
            // A newer selection owns the date range and the comparison.
            if (currentPeriod !== period) return@launchWithErrorHandler
            // Example: select A, then B; if A finishes last, A's graph is stored but only B sets
            // the range and fetches the comparison.
            setPeriod(period.period)
            fetchComparison(period)
        }

    /**
     * A null date is passed on to buildPeriodSelection as it is; the shown callers that pass null
     * are the time unit change and the retry.
     */
    fun fetchPeriods(date: LocalDate?) {
        launchSerialJob(periodsJob, ::onFetchPeriodsError) {
            uiState.setLoading()
            // Reads the time unit when the job runs, not when fetchPeriods is called.
            val periods = periodsUseCase.fetch(timeUnitFlow.value)
            val uiModel =
                graphMapper.buildPeriodSelection<EnergyUsageGraphDetailsUIModel>(
                    periods = periods,
                    date = date,
                )
            uiState.setSuccess(uiModel)
        }
    }

    /**
     * Any comparison error turns the state into a failure; the previous comparison is not kept.
     */
    private fun onFetchComparisonError(cause: Throwable) {
        Logger.logException(cause)
        comparisonState.setFailure()
    }

    /**
     * A period-list failure puts uiState into failure; retryPeriods starts a new load.
     */
    private fun onFetchPeriodsError(cause: Throwable) {
        Logger.logException(cause, "Failed to fetch usage periods")
        uiState.setFailure()
    }

    private companion object {
        /** How long a graph may load before its period shows the loading state, in milliseconds. */
        private const val loadingDelay = 300L

        private val DEFAULT_TIME_UNIT = EnergyOverviewTimeUnit.Daily

        private val DEFAULT_USAGE_TYPE = EnergyUsageTypeUIModel.ElectricityConsumption

        /**
         * Event and parameter names are used only by onCleared.
         */
        private const val ANALYTICS_EVENT_SELECTION_DIFFERENCE = "Energy_Usage_Selection_Difference"

        private const val ANALYTICS_PARAM_SELECTION_DIFFERENCE = "Energy_Usage_Selection_Difference_Days"
    }

    /**
     * The analytics event is sent only when dayCount is non-null; its value is sent as text.
     */
    override fun onCleared() {
        dayCount?.let {
            analytics.navigation.logEvent(
                ANALYTICS_EVENT_SELECTION_DIFFERENCE,
                ANALYTICS_PARAM_SELECTION_DIFFERENCE,
                "$it",
            )
        }
        super.onCleared()
    }

    // The screen's actions (the tree's OnTimeUnitClicked, OnPeriodSelected, OnBarSelected,
    // OnTypeClicked, OnCostsClicked and the other On* files hold them in their compiled form).

    /** A new time unit loads its periods; the unit already shown loads nothing. */
    fun setTimeUnit(timeUnit: EnergyOverviewTimeUnit) {
        // Selecting the unit already shown changes nothing and starts no fetch.
        if (timeUnit != timeUnitState.value) {
            timeUnitState.value = timeUnit
            // The new unit's periods load without a date, so the previous date is not carried
            // over.
            fetchPeriods(null)
        }
    }

    fun retryPeriods() = fetchPeriods(null)

    /** Without a current period there is nothing to retry. */
    fun retryGraph() {
        // Retries the most recent selection, not necessarily the period currently failed on
        // screen.
        currentPeriod?.let { fetchGraph(it) }
    }

    /** Every selection loads its graph, also when the same period is selected again. */
    fun onPeriodSelected(period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) {
        // No deduplication: reselecting a period fetches it again and resets its comparison.
        fetchGraph(period)
    }

    /**
     * A usage bar selects it with its overview (the bar's period and amount); any other item clears
     * the selection. Only a loaded graph changes.
     */
    fun onItemSelected(item: GraphBarItem?, period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) {
        // A non-usage item or null gives a null bar, which clears both selectedBar and
        // barOverview.
        val bar = item as? GraphBarItem.EnergyUsageItemUIModel
        // Only a loaded graph changes; a period still loading or failed keeps its state, and the
        // selection is dropped.
        period.mutableState.update { state ->
            if (state is ComparisonState.Success) {
                // barOverview may return null while the bar is still set, when the bar has no
                // amount for its type.
                ComparisonState.Success(state.data.copy(selectedBar = bar, barOverview = bar?.let(::barOverview)))
            } else {
                state
            }
        }
    }

    /** "08:00 - 09:00" for an hour, "3 maart" for a day, "3 mrt - 9 mrt" for a week, "Maart" for a month. */
    private fun barOverview(bar: GraphBarItem.EnergyUsageItemUIModel): EnergyUsageBarOverviewUIModel? {
        val usage = bar.energyUsagePeriod.usage
        // The when covers all three types; a null amount for the bar's type returns null before
        // any title is built.
        val amount = when (bar.energyUsageType) {
            EnergyUsageTypeUIModel.ElectricityConsumption -> usage.electricityConsumption
            EnergyUsageTypeUIModel.ElectricityProduction -> usage.electricityProduction
            EnergyUsageTypeUIModel.GasConsumption -> usage.gasConsumption
        } ?: return null
        // Formats use AppLocales.locale. Week labels drop the periods that abbreviated month names
        // may contain, and month names get an upper-case first letter.
        val title = when (val period = bar.energyUsagePeriod) {
            is UsagePeriod.HourPeriod ->
                period.fromTime.toString("HH:mm", AppLocales.locale) + " - " + period.toTime.toString("HH:mm", AppLocales.locale)
            is UsagePeriod.DayPeriod -> period.date.toString("d MMMM", AppLocales.locale)
            is UsagePeriod.WeekPeriod ->
                period.weekStartDate.toString("d MMM", AppLocales.locale).replace(".", "") + " - " +
                    period.weekEndDate.toString("d MMM", AppLocales.locale).replace(".", "")
            is UsagePeriod.MonthPeriod ->
                period.month.toString("MMMM", AppLocales.locale).replaceFirstChar { it.titlecase(AppLocales.locale) }
        }
        return EnergyUsageBarOverviewUIModel(
            title = title,
            energyUsageTypeUIModel = bar.energyUsageType,
            amount = b_2.b(amount.usage),
            isInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
        )
    }

    /** Another type switches the period's graph to it and loads its comparison; production is tracked. */
    fun onTypeClick(type: EnergyUsageTypeUIModel, period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) {
        // Clicking the selected type does nothing, so no analytics event or comparison fetch
        // repeats.
        if (type == selectedType) return
        selectedType = type
        if (type == EnergyUsageTypeUIModel.ElectricityProduction) {
            analytics.navigation.logEvent("Energy_Production_Button_Clicked")
        }
        // A graph that is not loaded keeps its state, but selectedType still changes and is
        // applied on that period's next successful load.
        period.mutableState.update { state ->
            if (state is ComparisonState.Success) ComparisonState.Success(state.data.copy(selectedType = type)) else state
        }
        // Switching to ElectricityProduction ends in a null comparison, because only consumption
        // types have one.
        fetchComparison(period)
    }

    /** The costs open at the period shown, in the same time unit. */
    fun onCostsClick() {
        // The date is null when there is no period or no start; the time unit and the two
        // navigation flags are passed along as they are.
        eventChannel.post(
            EnergyUsageAction.OpenCosts(period?.start?.toLocalDate(), timeUnitState.value, navArgs.isTelnoRa, navArgs.hasProduction),
        )
    }

    fun onFAQClick() = eventChannel.post(EnergyUsageAction.OpenContentPageBottomSheet("usage_details_faq"))

    fun onElectricityProductionFAQClick() = eventChannel.post(EnergyUsageAction.OpenContentPageBottomSheet("energy_production_faq"))

    /**
     * hasProduction is compared with true, so both false and null choose the page without
     * production.
     */
    fun onGreenContentClick() = eventChannel.post(
        EnergyUsageAction.OpenContentPage(
            if (navArgs.hasProduction == true) "green_energy_campaign_with_production" else "green_energy_campaign_without_production",
        ),
    )

    fun onGreenDetailsClick() = eventChannel.post(EnergyUsageAction.OpenTelnoRaDetails(navArgs.hasProduction))
}
