/*
 * Loads the tariff days, then the tariffs of one selected day, and exposes both as comparison
 * states for the tariffs screen. The days fetch labels each day, inserts a separator between
 * years, records the selected day and then starts the details fetch, which reads that shared
 * selectedDay. The details fetch maps the first non-null period into a PeriodItem. Day, bar and
 * legend taps change the selected day, the hourly overview of a tapped bar or the selected tariff
 * split. The earliest and latest tapped dates are kept, and their day count is tracked when the
 * view model is cleared.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs

import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventHolder
import collections.toBankItemList as toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.ComparisonState
import loadstate.setContent
import loadstate.setFailure
import loadstate.setLoading
import locales.AppLocales
import logging.Logger
import nl.fennotec.app.dashboard.allinone.voip.VoipDetailsLazyProvider
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs
import nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays
import nl.fennotec.app.presentation.dashboard.energy.EnergyDateRangeViewModel
import org.joda.time.LocalDate
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod
import app.energy.tariff.EnergyTariffsDayItem
import app.energy.tariff.EnergyTariffsDaysUIModel
import app.energy.tariff.EnergyTariffsDetailsUIModel
import app.energy.tariff.PeriodItem
import app.energy.tariff.EnergyTariffOverviewUIModel
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.presentation.dashboard.energy.tariffs.model.TariffSplit
import uistate.modifySuccessData

internal class EnergyTariffsDetailsViewModel(
    private val fetchAllEnergyTariffs: FetchAllEnergyTariffs,
    private val fetchTariffDays: FetchTariffDays,
    private val tracking: TariffsDetailsTracking,
    val energyOfferHolder: EnergyOfferHolder,
    private val energyMeterHolder: EnergyMeterHolder,
    private val tariffsMapper: TariffsMapper
) : EnergyDateRangeViewModel() {

    /**
     * Starts as Loading, until the first fetch gives a result.
     */
    private val mutableDetailsState =
        MutableStateFlow<ComparisonState<EnergyTariffsDetailsUIModel, Unit>>(ComparisonState.Loading)

    val voipDetails by lazy(VoipDetailsLazyProvider(1, this))

    private val mutableDaysState =
        MutableStateFlow<ComparisonState<EnergyTariffsDaysUIModel, Unit>>(ComparisonState.Loading)
    val daysState: StateFlow<ComparisonState<EnergyTariffsDaysUIModel, Unit>> = mutableDaysState.asStateFlow()

    /**
     * Null until a days load sets it; the details fetch reads it, and day taps compare against it
     * so that reselecting the same day is skipped.
     */
    private var selectedDay: EnergyTariffDay? = null
    /**
     * Public so that TariffsExpandToggle can write it when expandToggle is first read.
     */
    val mutableMeterUnavailable = MutableStateFlow(false)
    val expandToggle by lazy(TariffsExpandToggle(this))

    private val actionsHolder = EventHolder<TariffsActions>()
    val actions: EventHolder<TariffsActions> = actionsHolder

    /**
     * Days and details each have their own holder, so a details fetch runs under a different
     * holder than the days fetch that starts it.
     */
    private val detailsJob = SerialJobHolder(null)
    private val daysJob = SerialJobHolder(null)

    fun fetchTariffsDays(isManualRefresh: Boolean) {
        launchSerialJob(daysJob, ::onDaysError) {
            Logger.debug("Tariffs days fetch started")
            // Details are set to Loading as well, since they depend on the day this fetch is about
            // to select.
            mutableDaysState.setLoading()
            mutableDetailsState.setLoading()
            val days = fetchTariffDays.fetch(isManualRefresh)
            Logger.debug("Tariffs days fetch completed")

            val daysWithLabels = days.map { day: EnergyTariffDay ->
                val currentDate = day.start.toLocalDate()
                // Labels use the "d MMM" pattern in the app's date locale with dots stripped,
                // because some locales abbreviate months with a trailing dot.
                EnergyTariffsDayItem.EnergyTariffsDayUIModel(
                    label = currentDate.toString("d MMM", AppLocales.dateLocale)
                        .replace(".", ""),
                    date = day.start.toLocalDate(),
                    model = day
                )
            }

            // groupBy keeps the order in which each year first appears, so days that arrive in
            // order stay in order across the groups.
            val groupedByPeriod = daysWithLabels.groupBy { it.date.year }
            // This is the index of the last day dated today among the days without separators, or
            // 0 when no day is today; with three days where the second is today, it is 1.
            val todayIndex = daysWithLabels.indexOfLast { it.date == LocalDate.now() }.takeIf { it != -1 } ?: 0

            val builtList = buildList<EnergyTariffsDayItem> {
                groupedByPeriod.asIterable().forEachIndexed { index, (year, list) ->
                    if (index != 0) {
                        add(
                            EnergyTariffsDayItem.PeriodSeparator(
                                label = "--$year--"
                            )
                        )
                    }
                    addAll(list)
                }
            }.toImmutableList()

            val daysModel = EnergyTariffsDaysUIModel(builtList, todayIndex)

            // This must be set before the details fetch below, which reads it; if no day is
            // selected, that fetch logs a warning and returns, leaving details in Loading.
            selectedDay = daysModel.selectedDay?.model
            mutableDaysState.setContent(daysModel)
            fetchingTariffsDetails(isManualRefresh)
        }
    }

    fun fetchingTariffsDetails(isManualRefresh: Boolean) {
        launchSerialJob(detailsJob, ::onDetailsError) {
            val day = selectedDay
            if (day == null) {
                Logger.warn("Should never fetch details without a day")
                return@launchSerialJob
            }

            // Set to Loading before fetching, so an old day's details are not shown while the
            // new ones load.
            mutableDetailsState.value = ComparisonState.Loading
            val details = fetchAllEnergyTariffs.fetch(day, isManualRefresh)
            // firstNotNullOf throws NoSuchElementException when the list is empty or holds only
            // nulls; only this first period is shown.
            val firstPeriod = details.firstNotNullOf { it }

            // Pre-start, details and future periods each map to their own PeriodItem, while a
            // topical period gives a null item.
            val selectedItem: PeriodItem? = when (firstPeriod) {
                is TariffPeriod.PreStartPeriod -> PeriodItem.PreStartPeriod(
                    firstPeriod.date.toString("d MMM", AppLocales.dateLocale)
                        .replace(".", ""),
                    firstPeriod.date
                )

                is TariffPeriod.TariffSummaryPeriod.DetailsPeriod -> {
                    val label = firstPeriod.date.toString("d MMM", AppLocales.dateLocale)
                        .replace(".", "")
                    PeriodItem.PeriodGraph(
                        label = label,
                        date = firstPeriod.date,
                        averageElectricityTariff = firstPeriod
                            .averageElectricityTariff?.let { tariffsMapper.mapToSummary(it) },
                        preSixAmGasTariff = firstPeriod.preSixAmGasTariff?.let { tariffsMapper.mapToSummary(it) },
                        postSixAmGasTariff = firstPeriod.postSixAmGasTariff?.let { tariffsMapper.mapToSummary(it) },
                        usageTariffGraphUIModel = firstPeriod.electricityTariffPeriods?.takeIf { it.isNotEmpty() }
                            ?.let { tariffsMapper.dependencies.toUsageGraph(it, false) },
                        period = firstPeriod
                    )
                }

                is TariffPeriod.TariffSummaryPeriod.TopicalPeriod -> null

                is TariffPeriod.FuturePeriod -> {
                    PeriodItem.FuturePeriod(
                        label = firstPeriod.date.toString("d MMM", AppLocales.dateLocale)
                            .replace(".", ""),
                        date = firstPeriod.date,

                        // Tariff day being displayed becomes available one day before.
                        becomesAvailableDate = firstPeriod.date.minusDays(1)
                            .toString("d MMMM", AppLocales.dateLocale)
                    )
                }
            }

            // The selected bar, the bar overview and the tariff split are reset on each load, so a
            // selection from the previous day is not carried over.
            mutableDetailsState.setContent(
                EnergyTariffsDetailsUIModel(
                    item = selectedItem,
                    selectedBar = null,
                    barOverview = null,
                    selectedTariffSplit = null
                )
            )
        }
    }

    // The screen's names for the states above and its actions.

    /** Starts the days fetch, which goes on to the selected day's tariffs ([voipDetails] calls it). */
    fun loadData(isManualRefresh: Boolean) = fetchTariffsDays(isManualRefresh)

    /** The selected day's tariff details, which [voipDetails] hands out read-only. */
    val dataState: MutableStateFlow<ComparisonState<EnergyTariffsDetailsUIModel, Unit>> get() = mutableDetailsState

    /** The selected day's tariff details; reading it first starts the load. */
    @Suppress("UNCHECKED_CAST")
    val tariffsState: StateFlow<ComparisonState<EnergyTariffsDetailsUIModel, Unit>>
        get() = voipDetails as StateFlow<ComparisonState<EnergyTariffsDetailsUIModel, Unit>>

    /** Whether the graph shows the dynamic pricing message ([expandToggle]). */
    val showHourlyTariffsFab: StateFlow<Boolean> get() = expandToggle

    /**
     * A retry counts as a manual refresh.
     */
    fun onRetryDaysClick() = fetchTariffsDays(true)

    fun onRetryTariffsClick() = fetchingTariffsDetails(true)

    /** The FAQ opens through the activity, the actions' handler. */
    fun onFAQClicked() = actionsHolder.dispatchEvent { onShowDetails() }

    /**
     * The day at [index] of the days (separators left out) is selected and its tariffs fetched; the
     * range of selected days widens for the day count reported when the screen closes.
     */
    fun onPageItemClicked(index: Int) {
        // The tap is ignored while the days are not loaded, when the index falls outside dayItems,
        // or when the tapped day is already selected, so a repeated tap does not refetch.
        val days = (daysState.value as? ComparisonState.Success)?.data ?: return
        val day = days.dayItems.getOrNull(index)?.model ?: return
        if (day == selectedDay) return
        selectedDay = day
        val date = day.start.toLocalDate()
        // startDate keeps the earliest tapped date and endDate the latest; with a range from day 5
        // to day 8, tapping day 3 moves startDate to day 3 and leaves endDate. A null bound takes
        // the tapped date.
        startDate = startDate?.takeIf { !date.isBefore(it) } ?: date
        endDate = endDate?.takeIf { !date.isAfter(it) } ?: date
        mutableDaysState.modifySuccessData { it.copy(selectedItemIndex = index) }
        // A tap is not a manual refresh.
        fetchingTariffsDetails(false)
    }

    /**
     * A tapped tariff bar is selected and its hour's overview shown: the electricity tariff of the
     * bar and the gas tariff of that hour (gas changes at six in the morning); null clears both.
     */
    fun onBarSelected(bar: GraphBarItem?) {
        mutableDetailsState.modifySuccessData { details ->
            val tariffBar = bar as? GraphBarItem.TariffItemUIModel
            // Gas tariffs come from the shown item only when it is a graph period; otherwise the
            // gas split is null.
            val period = (details.item as? PeriodItem.PeriodGraph)?.period
            details.copy(
                selectedBar = tariffBar,
                barOverview = tariffBar?.let {
                    val from = it.tariff.fromDateTime
                    // Hours 0 to 5 take the pre-six tariff, so a bar starting at 05:00 uses
                    // preSixAmGasTariff and one starting at 06:00 uses postSixAmGasTariff.
                    val gas = if (from.hourOfDay < 6) period?.preSixAmGasTariff else period?.postSixAmGasTariff
                    // The title joins the bar's start and end times, for example "05:00 - 06:00".
                    EnergyTariffOverviewUIModel(
                        title = "${from.toString("HH:mm")} - ${it.tariff.toDateTime.toString("HH:mm")}",
                        electricityTariffSplit = tariffsMapper.mapToSummary(it.tariff),
                        gasTariffSplit = gas?.let { tariff -> tariffsMapper.mapToSummary(tariff) },
                    )
                },
            )
        }
    }

    /** The legend's tariff is selected, so its breakdown is shown. */
    fun onTariffLegendClick(split: TariffSplit) {
        mutableDetailsState.modifySuccessData { it.copy(selectedTariffSplit = split) }
    }

    private fun onDaysError(e: Throwable) {
        Logger.error(e, "Failed to fetch tariffs days")
        mutableDaysState.setFailure()
    }

    private fun onDetailsError(e: Throwable) {
        Logger.error(e, "Failed to fetch tariffs details")
        mutableDetailsState.setFailure()
    }

    override fun onCleared() {
        // track selected tariff period difference days
        getDayCount()?.let { days ->
            tracking.args.track(
                "Energy_Tariffs_Selection_Difference",
                "Energy_Tariffs_Selection_Difference_Days",
                days.toString()
            )
        }

        super.onCleared()
    }
}
