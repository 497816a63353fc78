package nl.fennotec.app.presentation.dashboard.energy.usage

import androidx.compose.ui.text.style.b_2
import androidx.core.view.x_2
import androidx.lifecycle.viewModelScope
import collections.toSortedList
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.dashboard.graph.IndicatorState
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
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
import selection.PeriodSelection.Selectable
import uistate.UiState
import uistate.setFailure
import uistate.setLoading
import uistate.setSuccess
import zt.EnergyUsageBarChartUIModel
import zt.EnergyUsageDetailsGraphUIModel
import zt.EnergyUsageGraphDetailsUIModel
import energyusage.UsageSummary

class EnergyUsageDetailsViewModel(
    private val navArgs: EnergyUsageDetailsArgs,
    private val graphMapper: EnergyPeriodSelector,
    private val usageCostsRepository: FetchAllEnergyUsageCosts,
    private val periodsUseCase: FetchUsageCostsPeriods,
    private val chartMapper: UsageChartPresenter,
    private val usageFormatter: UsagePlaceholder,
    private val comparisonMapper: UsageComparisonMapper,
    private val analytics: EnergyUsageDetailsScreen,
    private val productRepository: EnergyOfferHolder,
    private val energyRepository: EnergyMeterHolder,
    private val comparisonRepository: FetchEnergyHouseHoldUsageComparison,
    private val featureFlags: FeatureToggles,
    private val dateRangeProvider: EnergyMapper,
) : EnergyDateRangeViewModel() {
    /**
     * Navigation arguments win; otherwise the daily view is shown first.
     */
    private val timeUnitState = MutableStateFlow(navArgs.selectedTimeUnit ?: DEFAULT_TIME_UNIT)
    val timeUnitFlow = timeUnitState.asStateFlow()

    /**
     * Starts as Failure rather than loading until fetchPeriods runs; callers must trigger that
     * fetch.
     */
    val graphState: MutableStateFlow<UiState<GraphPeriodsUIModel>> =
        MutableStateFlow(UiState.Failure)

    private var selectedType: EnergyUsageTypeUIModel = navArgs.selectedType ?: DEFAULT_USAGE_TYPE
    private var currentPeriod: Selectable<EnergyUsageGraphDetailsUIModel>? = null

    private val usageDetailsInvoker = lazy(UsageDetailsInvoker(viewModel = this))

    /**
     * Success(null) means no comparison to show, distinct from loading or failure.
     */
    private val comparisonState = MutableStateFlow<UiState<UsageComparisonUIModel?>>(UiState.Success(null))
    val comparisonFlow = comparisonState.asStateFlow()

    private val isLoading = MutableStateFlow(false)

    private val switchLambda = lazy(SwitchLambda(3, this))

    private val eventChannel: EventStateFlow<EnergyUsageAction> = EventStateFlow()
    val events: EventChannelFlow<EnergyUsageAction> = EventChannelFlow(eventChannel)

    private val comparisonJob = SerialJobHolder(null)
    private val periodsJob = SerialJobHolder(null)
    private fun fetchComparison(period: Selectable<EnergyUsageGraphDetailsUIModel>) {
        // With comparisons switched off the state is success with no model, so the UI shows
        // nothing rather than a failure.
        if (!featureFlags.isComparisonEnabled()) {
            comparisonState.setSuccess(null)
            return
        }
        // Serial job: a newer comparison request supersedes the one still running for a previously
        // selected period.
        launchSerialJob(comparisonJob, ::onFetchComparisonError) {
            // A comparison is only available for a daily overview of electricity or gas consumption
            val endDate: LocalDate? =
                (period.state.value.data?.graph?.usageSummary as? UsageSummary.DailyUsage)
                    ?.month
                    ?.toLocalDate(1)
                    ?.takeIf {
                        // Only daily overviews carry a month; the end date is the first day of
                        // that month, e.g. a daily summary for March gives March 1 of that year.
                        selectedType == EnergyUsageTypeUIModel.ElectricityConsumption ||
                            selectedType == EnergyUsageTypeUIModel.GasConsumption
                    }

            // No comparison applies (non-daily view or production selected), so the state is
            // cleared instead of left loading.
            if (endDate == null) {
                comparisonState.setSuccess(null)
                return@launchSerialJob
            }

            comparisonState.setLoading()

            // Requested once for the month; the connection type below picks which part of the
            // result is mapped.
            val comparison = comparisonRepository.fetch(endDate = endDate)
            val comparisonUiModel =
                when (selectedType) {
                    EnergyUsageTypeUIModel.ElectricityConsumption -> {
                        comparisonMapper.buildComparison(
                            connectionType = EnergyProduct.EnergyConnectionType.Electricity,
                            comparison = comparison,
                        )
                    }
                    EnergyUsageTypeUIModel.GasConsumption -> {
                        comparisonMapper.buildComparison(
                            connectionType = EnergyProduct.EnergyConnectionType.Gas,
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

    private fun fetchGraph(period: Selectable<EnergyUsageGraphDetailsUIModel>) =
        viewModelScope.launchWithErrorHandler(
            onError = { throwable ->
                Logger.logException(throwable, "Failed to fetch graph details")
                period.mutableState.setFailure()
                comparisonState.setFailure()
            },
        ) {
            // Recorded before any suspension so later steps (and fetchComparison) see the period
            // being shown; a failed fetch still leaves it set.
            currentPeriod = period
            // Only show the loading state when fetching takes longer than the loading delay
            val loadingJob =
                async {
                    // If the fetch finishes within loadingDelay, this job is cancelled first and
                    // the period never flips to loading, which avoids a flicker on fast responses.
                    delay(loadingDelay)
                    period.mutableState.setLoading()
                }
            // Clears the previous period's comparison right away so a stale comparison is not
            // shown beside the new graph; fetchComparison fills it again at the end.
            comparisonState.setSuccess(null)
            val usageCosts = usageCostsRepository.fetch(period.period)
            // Cancelled only on success; if fetch throws, the error handler sets failure and any
            // pending loading job dies with the coroutine scope or runs harmlessly before it.
            loadingJob.cancel()
            val labelProvider = chartMapper.labelProvider
            val chartBuilder = chartMapper.chartBuilder
            // Throws NoSuchElementException when no entry carries a usageOverview; the error
            // handler then marks both the period and the comparison as failed.
            val usageOverview = usageCosts.firstNotNullOf { it.usageOverview }
            val telnoRaDates = dateRangeProvider.toModel()
            val hasProductions = navArgs.hasProduction
            val showIndicators = navArgs.showIndicators

            // Only usage types that actually have data in the periods are offered; production uses
            // a different check (j instead of k) than the two consumption types.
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
            val consumption =
                usage?.electricityConsumption?.let { amount ->
                    val indicatorState =
                        when {
                            // Timed indicators apply only to hourly overviews and only when the
                            // navigation arguments allow them; free energy takes precedence over
                            // the green-energy window.
                            usageOverview is UsageSummary.HourlyUsage && showIndicators -> {
                                if (UsageDayFilter.isTelnoRa(
                                        usageSummary = usageOverview,
                                        featureFlags = telnoRaDates,
                                        hasProductions = hasProductions,
                                    )
                                ) {
                                    // Tooltip is built only when both start and end hours are
                                    // known; with either missing the indicator has no tooltip
                                    // text.
                                    IndicatorState.TimedIndicator.TelnoRa(
                                        text = labelProvider.texts.telnoRaText(),
                                        startHour = telnoRaDates.telnoRaStartHour,
                                        endHour = telnoRaDates.telnoRaEndHour,
                                        tooltipText =
                                            telnoRaDates.telnoRaStartHour?.let { start ->
                                                telnoRaDates.telnoRaEndHour?.let { end ->
                                                    labelProvider.texts.telnoRaInterval(
                                                        startHour = start,
                                                        endHour = end,
                                                    )
                                                }
                                            },
                                    )
                                } else if (UsageDayFilter.matchesWeekendFilter(
                                        usageSummary = usageOverview,
                                        featureFlags = telnoRaDates,
                                        showConsumption = true,
                                    )
                                ) {
                                    IndicatorState.TimedIndicator.GreenEnergy(
                                        startHour = telnoRaDates.greenEnergyStartHour,
                                        endHour = telnoRaDates.greenEnergyEndHour,
                                        tooltipText =
                                            telnoRaDates.greenEnergyStartHour?.let { start ->
                                                telnoRaDates.greenEnergyEndHour?.let { end ->
                                                    labelProvider.texts.greenEnergyInterval(
                                                        startHour = start,
                                                        endHour = end,
                                                    )
                                                }
                                            },
                                    )
                                } else {
                                    // Hourly data with indicators enabled but matching neither
                                    // filter falls back to the normal bar style.
                                    IndicatorState.Normal
                                }
                            }
                            else -> IndicatorState.Normal
                        }

                    EnergyUsageBarChartUIModel(
                        text = b_2.b(amount.value),
                        date = chartMapper.formatPeriod(usageOverview),
                        isInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        parts =
                            chartBuilder.buildChartData(
                                usage = usageOverview.periods,
                                isConsumption = false,
                                type = EnergyUsageTypeUIModel.ElectricityConsumption,
                                indicatorState = indicatorState,
                            ),
                        indicatorState = indicatorState,
                    )
                }

            val production =
                usage?.electricityProduction?.let { amount ->
                    val indicatorState =
                        when {
                            // Production uses the weekend filter with showConsumption = false and
                            // a single indicator without hours, unlike consumption.
                            usageOverview is UsageSummary.HourlyUsage &&
                                showIndicators &&
                                UsageDayFilter.matchesWeekendFilter(
                                    usageSummary = usageOverview,
                                    featureFlags = telnoRaDates,
                                    showConsumption = false,
                                ) -> IndicatorState.GreenEnergyWithProduction
                            else -> IndicatorState.Normal
                        }
                    EnergyUsageBarChartUIModel(
                        text = b_2.b(amount.value),
                        date = chartMapper.formatPeriod(usageOverview),
                        isInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        parts =
                            chartBuilder.buildChartData(
                                usage = usageOverview.periods,
                                isConsumption = false,
                                type = EnergyUsageTypeUIModel.ElectricityProduction,
                                indicatorState = indicatorState,
                            ),
                        indicatorState = indicatorState,
                    )
                }

            val gas =
                usage?.gasConsumption?.let { amount ->
                    val indicatorState = IndicatorState.Normal
                    EnergyUsageBarChartUIModel(
                        text = b_2.b(amount.value),
                        date = chartMapper.formatPeriod(usageOverview),
                        isInterpolated = amount.type == EnergyUsageAmount.Type.Interpolated,
                        parts =
                            chartBuilder.buildChartData(
                                usage = usageOverview.periods,
                                isConsumption = false,
                                type = EnergyUsageTypeUIModel.GasConsumption,
                                indicatorState = indicatorState,
                            ),
                        indicatorState = indicatorState,
                    )
                }

            val details =
                EnergyUsageDetailsGraphUIModel(
                    electricityConsumption = consumption,
                    gas = gas,
                    electricityProduction = production,
                    usageSummary = usageOverview,
                )
            // Keeps the user's type if it is still available for this period, otherwise the first
            // available one; the type switcher is hidden when fewer than two types exist.
            val graphUiModel =
                EnergyUsageGraphDetailsUIModel(
                    graph = details,
                    selectedType = types.find { it == selectedType } ?: types.firstOrNull(),
                    types = types.takeIf { it.size > 1 },
                )

            // Persisting the resolved type keeps later periods and the comparison aligned with
            // what the graph shows; with no types at all the previous selection is kept.
            selectedType = graphUiModel.selectedType ?: selectedType

            // Success is published before setPeriod and fetchComparison, because the comparison
            // reads the end date from this state.
            period.mutableState.setSuccess(graphUiModel)
            setPeriod(period.period)
            // Runs after selectedType has been updated, so the comparison matches the type shown
            // on the graph.
            fetchComparison(period)
        }

    private fun fetchPeriods(date: LocalDate) {
        // Serial job so switching the time unit quickly discards an earlier, slower period list.
        launchSerialJob(periodsJob, ::onFetchPeriodsError) {
            graphState.setLoading()
            // Reads the current time unit at launch time, not when fetchPeriods was called.
            val periods = periodsUseCase.fetch(timeUnitFlow.value)
            // initialDate decides which period in the collection starts out selected.
            val uiModel =
                graphMapper.buildPeriodSelection(
                    collection = periods,
                    initialDate = date,
                )
            graphState.setSuccess(uiModel)
        }
    }

    private fun onFetchComparisonError(cause: Throwable) {
        Logger.logException(cause)
        comparisonState.setFailure()
    }

    private fun onFetchPeriodsError(cause: Throwable) {
        Logger.logException(cause, "Failed to fetch usage periods")
        graphState.setFailure()
    }

    private companion object {
        private val DEFAULT_TIME_UNIT = EnergyOverviewTimeUnit.Daily

        private val DEFAULT_USAGE_TYPE = EnergyUsageTypeUIModel.ElectricityConsumption

        private const val ANALYTICS_EVENT_SELECTION_DIFFERENCE = "Energy_Usage_Selection_Difference"

        private const val ANALYTICS_PARAM_SELECTION_DIFFERENCE = "Energy_Usage_Selection_Difference_Days"
    }

    /**
     * Logs the selection's day count once when the screen is destroyed; nothing is logged if no
     * range was ever selected.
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
}
