package nl.fennotec.app.presentation.dashboard.energy.tariffs

import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventHolder
import immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loadstate.ComparisonState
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

internal class EnergyTariffsDetailsViewModel(
    private val fetchAllEnergyTariffs: FetchAllEnergyTariffs,
    private val fetchTariffDays: FetchTariffDays,
    private val tracking: TariffsDetailsTracking,
    val energyOfferHolder: EnergyOfferHolder,
    private val energyMeterHolder: EnergyMeterHolder,
    private val tariffsMapper: TariffsMapper
) : EnergyDateRangeViewModel() {

    /**
     * Starts as Failure rather than Loading, so nothing is shown as in progress until a fetch
     * actually begins.
     */
    private val mutableDetailsState =
        MutableStateFlow<ComparisonState<EnergyTariffsDetailsUIModel>>(ComparisonState.Failure)

    val voipDetails by lazy(VoipDetailsLazyProvider(1, this))

    private val mutableDaysState =
        MutableStateFlow<ComparisonState<EnergyTariffsDaysUIModel>>(ComparisonState.Failure)
    val daysState: StateFlow<ComparisonState<EnergyTariffsDaysUIModel>> = mutableDaysState.asStateFlow()

    /**
     * Set only after the days list is built; the details fetch relies on it and bails out while it
     * is null.
     */
    private var selectedDay: EnergyTariffDay? = null
    val mutableMeterUnavailable = MutableStateFlow(false)
    val expandToggle by lazy(TariffsExpandToggle(this))

    private val actionsHolder = EventHolder<TariffsActions>()
    val actions: EventHolder<TariffsActions> = actionsHolder

    /**
     * Separate serial holders let a new days fetch or details fetch replace a running one of the
     * same kind without cancelling the other.
     */
    private val detailsJob = SerialJobHolder(null)
    private val daysJob = SerialJobHolder(null)

    fun fetchTariffsDays(isManualRefresh: Boolean) {
        launchSerialJob(daysJob, ::onDaysError) {
            Logger.debug("Tariffs days fetch started")
            mutableDaysState.setLoading()
            // Details are marked loading too, because a details fetch always follows the days
            // fetch below.
            mutableDetailsState.setLoading()
            val days = fetchTariffDays.fetch(isManualRefresh)
            Logger.debug("Tariffs days fetch completed")

            val daysWithLabels = days.map { day: EnergyTariffDay ->
                val currentDate = day.start.toLocalDate()
                EnergyTariffsDayItem.EnergyTariffsDayUIModel(
                    title = currentDate.toString("d MMM", AppLocales.dateLocale)
                        .replace(".", ""),
                    date = day.start.toLocalDate(),
                    model = day
                )
            }

            // groupBy keeps first-seen order, so years stay in the order the days arrived.
            val groupedByPeriod = daysWithLabels.groupBy { it.date.year }
            // Falls back to the first item when today is not in the list; indexOfLast picks the
            // later match if today appears twice.
            val todayIndex = daysWithLabels.indexOfLast { it.date == LocalDate.now() }.takeIf { it != -1 } ?: 0

            val builtList = buildList<EnergyTariffsDayItem> {
                groupedByPeriod.asIterable().forEachIndexed { index, (year, list) ->
                    if (index != 0) {
                        add(
                            EnergyTariffsDayItem.PeriodSeparator(
                                title = "--$year--"
                            )
                        )
                    }
                    addAll(list)
                }
            }.toImmutableList()

            val daysModel = EnergyTariffsDaysUIModel(todayIndex, builtList)

            // The selected day is taken from the built model, so it matches the index the list
            // shows.
            selectedDay = daysModel.selectedDay?.model
            mutableDaysState.setContent(daysModel)
            // Details are chained after the days so they always use the day just selected.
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

            // Cleared to Failure before fetching, so an old day's details are not shown while the
            // new ones load.
            mutableDetailsState.value = ComparisonState.Failure
            val details = fetchAllEnergyTariffs.fetch(day, isManualRefresh)
            // Throws when every period is null; the error handler then marks details as failed.
            val firstPeriod = details.firstNotNullOf { it }

            // A topical period yields no selected item, and the details model is published with
            // null data.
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
                        averageElectricityTariffPeriod = firstPeriod
                            .averageElectricityTariff?.let { tariffsMapper.mapToSummary(it) },
                        preSixAmGasTariffPeriod = firstPeriod.preSixAmGasTariff?.let { tariffsMapper.mapToSummary(it) },
                        postSixAmGasTariffPeriod = firstPeriod.postSixAmGasTariff?.let { tariffsMapper.mapToSummary(it) },
                        usageGraphUiModel = firstPeriod.electricityTariffPeriods?.takeIf { it.isNotEmpty() }
                            ?.let { tariffsMapper.dependencies.toUsageGraph(it, false) },
                        backingModel = firstPeriod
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

            mutableDetailsState.setContent(
                EnergyTariffsDetailsUIModel(
                    selectedData = selectedItem,
                    gridCosts = null,
                    maxYRange = null,
                    minYRange = null
                )
            )
        }
    }

    private fun onDaysError(e: Throwable) {
        Logger.error(e, "Failed to fetch tariffs days")
        mutableDaysState.setFailure()
    }

    private fun onDetailsError(e: Throwable) {
        Logger.error(e, "Failed to fetch tariffs details")
        mutableDetailsState.setFailure()
    }

    /**
     * Tracking runs before super.onCleared(), and only when a day count is available.
     */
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
