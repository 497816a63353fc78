/*
 * Drives a costs details screen. It first loads the selectable graph periods for the current time
 * unit into a comparison state. Then, for each chosen period, it fetches usage costs and builds a
 * graph model with a title, summary, chart and a free-electricity button flag. The period list and
 * the TelnoRa flag are lazy, so the first read starts the work. On success fetchGraph records the
 * period range, and onCleared logs that range's day count.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs

import androidx.lifecycle.viewModelScope
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventStateFlow
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import locale.AppLocales
import logging.Logger
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts
import nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods
import nl.fennotec.app.presentation.dashboard.energy.EnergyDateRangeViewModel
import nl.fennotec.app.presentation.dashboard.energy.EnergyPeriodSelector
import org.joda.time.LocalDate
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess
import app.energy.costs.CostPeriods as CostsOverview

class LanteRiaDetailsViewModel(
    val args: CostsDetailsArgs,
    val usageCostsRepository: FetchAllEnergyUsageCosts,
    val graphMapper: EnergyPeriodSelector,
    val usageCostsPeriodRepository: FetchUsageCostsPeriods,
    val costsMapper: CostSummaryMapper,
    val analytics: CostDetailsTracking,
    val timing: CostsDependencies,
    val productRepository: EnergyOfferHolder,
    val energyRepository: EnergyMeterHolder,
    val periodProvider: EnergyMapper,
) : EnergyDateRangeViewModel() {
    /**
     * Assigned at the start of every fetchGraph call; reading it before any call would throw.
     */
    private lateinit var selectedPeriod: GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>

    /**
     * Falls back to Daily when the args carry no time unit; fetchPeriods reads its value at the
     * moment it runs.
     */
    private val timeUnitState = MutableStateFlow(args.timeUnit ?: defaultTimeUnit)
    val timeUnit = timeUnitState.asStateFlow()

    /**
     * Starts as Loading; fetchPeriods sets it to Loading again on each fetch.
     */
    private val uiState = MutableStateFlow<ComparisonState<GraphPeriodsUIModel<LanteRiaGraphDetailsUIModel>, Unit>>(ComparisonState.Loading)

    // Periods are fetched on first access of the state.
    val periodSelectionState by lazy {
        // Runs only on the first read of this property; later reloads need explicit fetchPeriods
        // calls.
        fetchPeriods(args.date)

        uiState.asStateFlow()
    }

    private val telnoRaState = MutableStateFlow(false)

    val telnoRa by lazy {
        // Read once on first access and not refreshed afterwards by this class.
        val isTelnoRa = productRepository.source.isTelnoRaEnabled()

        telnoRaState.value = isTelnoRa

        telnoRaState.asStateFlow()
    }

    private val actionChannel = EventStateFlow<CostsDetailsAction>()
    val actionFlow = EventChannelFlow(actionChannel)

    private val serialJob = SerialJobHolder()

    fun fetchPeriods(date: LocalDate?) {
        launchSerialJob(serialJob, ::onFetchPeriodsError) {
            // Resetting to Loading on every fetch means a retry after an error shows loading again
            // rather than the old error.
            uiState.setLoading()

            val periods = usageCostsPeriodRepository.fetch(timeUnit.value)
            // The date may be null and is passed through unchanged with the fetched periods.
            val graphs = graphMapper.buildPeriodSelection<LanteRiaGraphDetailsUIModel>(periods, date)

            uiState.setSuccess(graphs)
        }
    }

    fun fetchGraph(graphPeriod: GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>) = viewModelScope.launchWithErrorHandler({
        Logger.d(it, "Failed to fetch costs graph")

        // The error goes to this period's own state, so the period list in uiState is left as it
        // was.
        graphPeriod.mutableState.setError()
    }) {
        // Set before fetching, so it holds the last requested period even if that fetch fails.
        selectedPeriod = graphPeriod

        // Only show the loading state when fetching takes longer than the delay.
        val loadingJob =
            async {
                // If the fetch finishes before the delay, the job is cancelled below and this
                // period's state never shows Loading.
                delay(stepDays)
                graphPeriod.mutableState.setLoading()
            }

        val lanteRia = usageCostsRepository.fetch(graphPeriod.period)

        loadingJob.cancel()

        // Throws when no entry has a costs overview, which ends in the error handler above.
        val costsDetails = lanteRia.firstNotNullOf { it.costsOverview }
        val additionalContent = periodProvider.toModel()
        val hasProduction = args.hasProduction

        // Hourly shows day and full month name, Daily the month name, Weekly an abbreviated month
        // range, and Monthly the year.
        val title =
            when (costsDetails) {
                is CostsOverview.Hourly -> costsDetails.date.toString("d MMMM", AppLocales.locale)
                is CostsOverview.Daily -> costsDetails.month.toString("MMMM", AppLocales.locale)
                is CostsOverview.Weekly -> {
                    // Dots are stripped from the abbreviated month names so the range reads as two
                    // bare abbreviations.
                    val start = costsDetails.fromMonth.toString("MMM", AppLocales.locale).replace(".", "")
                    val end = costsDetails.toMonth.toString("MMM", AppLocales.locale).replace(".", "")
                    "$start - $end"
                }
                is CostsOverview.Monthly -> costsDetails.year.toString()
            }

        // The summary stays null when the overview has no costs.
        val summary = costsDetails.costs?.let(costsMapper::toSummary)
        val peaks = costsDetails.periods

        val graph = costsMapper.calculator.buildChart(peaks, false)

        val itemsDetails =
            LanteRiaDetailsGraphUIModel(title, summary, graph, costsDetails)

        val currentDate = LocalDate.now()

        // A missing start or end date makes this false; both bounds are inclusive of today.
        val isTelnoRaPeriod =
            additionalContent.telnoRaStartDate?.let { currentDate >= it } == true &&
                additionalContent.telnoRaEndDate?.let { currentDate <= it } == true

        val ui =
            LanteRiaGraphDetailsUIModel(
                graph = itemsDetails,
                selectedBar = null,
                barOverview = null,
                showFreeElectricityButton = hasProduction == true && isTelnoRaPeriod,
            )

        graphPeriod.mutableState.setSuccess(ui)

        // Only reached on success, so a failed fetch keeps the previously recorded period range.
        setPeriod(graphPeriod.period)
    }

    private fun onFetchPeriodsError(throwable: Throwable) {
        Logger.d(throwable, "Failed to fetch usage costs periods")
        uiState.setError()
    }

    override fun onCleared() {
        // No event is logged when no day count is available.
        val selectedDiff = getDayCount()?.toInt()

        if (selectedDiff != null) {
            analytics.args.logEvent(
                "Energy_Costs_Selection_Difference",
                "Energy_Costs_Selection_Difference_Days",
                selectedDiff.toString(),
            )
        }

        super.onCleared()
    }

    companion object {
        private val defaultTimeUnit = EnergyOverviewTimeUnit.Daily
    }
}
