/*
 * Turns the repository's green-energy forecasts into chart and label models for each day and
 * exposes them, with the prompt and selection state, as state flows for a screen. The first read
 * of forecastAvailability, or of uiState, starts fetchForecasts. That method sets Loading, works
 * out the available days, builds one ForecasterDayItem for each forecast that falls on Today or
 * Tomorrow and then posts Success. Errors raised in the fetch block, including an empty day list,
 * go to onFetchForecastsError, which posts Error. onDayChanged rewrites the selected day inside
 * the current state, while onBarSelected keeps the touched bar in its own flow.
 */
package nl.fennotec.app.presentation.dashboard.energy.forecaster

import androidx.compose.foundation.pager.f_2
import androidx.lifecycle.ViewModel
import app.chart.BarPosition
import chart.BarPositionFactory
import app.chart.ChartRange
import app.chart.toChartData
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import energy.forecast.ui.GreenEnergyForecastBarOverviewUIModel
import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import energy.forecast.ui.GreenEnergyForecastOverviewUIModel
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import forecastdata.ForecastRepository
import forecasterstate.ForecasterDayItem
import forecasterstate.ForecasterUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import locale.AppLocales
import logging.Logger
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.presentation.dashboard.energy.EnergyPercentFormatter
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay
import state.ComparisonState
import uistate.setError
import uistate.setLoading
import uistate.setSuccess
import uistate.updateSuccess

class GreenEnergyForecasterViewModel(
    private val forecastRepository: ForecastRepository,
    private val formatter: ForecasterPresenterHolder,
    private val tracker: ForecasterTracking,
    private val settings: EnergyOfferHolder,
    private val productRepository: EnergyMeterHolder
) : ViewModel() {
    /**
     * Every fetch passes this one holder to launchSerial, so repeated fetches share a single job
     * holder.
     */
    private val fetchJobHelper = SerialJobHolder(null)

    /**
     * Only onDayChanged writes this flow; a fetch never does, so it stays null until the user
     * picks a day, even though uiState already has a selected day.
     */
    private val forecastDayFlow = MutableStateFlow<GreenEnergyForecastDay?>(null)
    val forecastDay: StateFlow<GreenEnergyForecastDay?> = forecastDayFlow.asStateFlow()

    private val showPromptFlow = MutableStateFlow(false)
    val showPrompt: StateFlow<Boolean> by lazy {
        showPromptFlow.apply {
            // Computed once on first read, because of the lazy delegate: the prompt shows when the
            // offer source has no energy offer, and nothing here updates it if that changes later.
            value = !settings.offerSource.hasEnergyOffer()
        }.asStateFlow()
    }

    /**
     * Starts as Loading, until the first fetch gives a result.
     */
    val uiStateFlow = MutableStateFlow<ComparisonState<ForecasterUiState, Unit>>(ComparisonState.Loading)
    /**
     * The lazy delegate makes the first read start a fetch exactly once; later fetches need
     * fetchForecasts or onRetryClicked.
     */
    val forecastAvailability: StateFlow<ComparisonState<ForecasterUiState, Unit>> by lazy {
        fetchForecasts()
        uiStateFlow.asStateFlow()
    }

    fun fetchForecasts() {
        launchSerial(
            fetchJobHelper,
            ::onFetchForecastsError
        ) {
            // Every run goes back to Loading, including a retry after an Error.
            uiStateFlow.setLoading()
            val forecasts = forecastRepository.dataSource.getForecasts()

            val pItems = formatter.presenter
            val availableDays = buildList {
                // Today is added before Tomorrow, so when forecasts exist for both days, first()
                // below picks Today.
                if (forecasts.any { f_2.b(it.start) }) add(GreenEnergyForecastDay.Today)
                if (forecasts.any { f_2.b(it.start.minusDays(1)) }) add(GreenEnergyForecastDay.Tomorrow)
            }

            // Throwing here skips setSuccess, so a result with no usable day ends in the error
            // path and not in an empty Success.
            check(availableDays.isNotEmpty()) { "No available days found" }

            val selectedDay = availableDays.first()
            // Uses the same two tests as availableDays, with Today winning if both match.
            // Forecasts that match neither are dropped, so dayItems can be shorter than forecasts,
            // and two forecasts for one day give two items.
            val dayItems = forecasts.mapNotNull { forecast ->
                val day = when {
                    f_2.b(forecast.start) -> GreenEnergyForecastDay.Today
                    f_2.b(forecast.start.minusDays(1)) -> GreenEnergyForecastDay.Tomorrow
                    else -> return@mapNotNull null
                }

                ForecasterDayItem(
                    greenHoursLabel = "${
                        forecast.greenStart.toLocalTime()
                            .toString("HH:mm", AppLocales.locale)
                    } - ${
                        forecast.greenEnd.toLocalTime()
                            .toString("HH:mm", AppLocales.locale)
                    }",
                    day = day,
                    graph = forecast.run {
                        // All bars, the overall bar and the tick labels share this single 0 to 1
                        // range; ticks are requested at a 0.25 step across it.
                        val chartRange = ChartRange(0f, 1f)

                        // Only the first bar is labelled "00:00" and only the last "24:00"; the
                        // bars between get null. With a single item the first branch wins, so it
                        // shows "00:00".
                        val barItems = items.mapIndexed { index, it ->
                            val xTickLabel = if (index == 0) {
                                "00:00"
                            } else if (index == items.lastIndex) {
                                "24:00"
                            } else null

                            // isGreen is true only when the bar lies wholly inside greenStart to
                            // greenEnd, with both ends inclusive; a bar that crosses either edge
                            // is not green.
                            GreenEnergyForecastXTickUIModel(
                                xLabelFirstLine = xTickLabel,
                                bar = BarPositionFactory.create(
                                    it.solarPercentage + it.windPercentage,
                                    chartRange
                                ),
                                greenBar = it.run {
                                    // Built from the sum and the wind share. For example, solar
                                    // 0.3 and wind 0.2 pass 0.5 and 0.2, while the plain bar above
                                    // gets the 0.5 total alone.
                                    BarPosition(
                                        (solarPercentage + windPercentage).toFloat(),
                                        windPercentage.toFloat(),
                                        chartRange
                                    )
                                },
                                orangeBar = BarPositionFactory.create(
                                    it.windPercentage,
                                    chartRange
                                ),
                                item = GreenEnergyForecastBarOverviewUIModel(
                                    time = "${
                                        it.start.toLocalTime()
                                            .toString("HH:mm", AppLocales.locale)
                                    } - ${
                                        it.end.toLocalTime()
                                            .toString("HH:mm", AppLocales.locale)
                                    }",
                                    green = pItems.formatPercent(
                                        it.solarPercentage + it.windPercentage
                                    ),
                                    orange = pItems.formatPercent(it.solarPercentage),
                                    blue = pItems.formatPercent(it.windPercentage),
                                ),
                                isGreen = it.start >= greenStart && it.end <= greenEnd,
                                source = it
                            )
                        }.toChartData()

                        // The graph pairs the per-bar models with the summary of the whole
                        // forecast, and the overview text shows total, solarTotal and windTotal as
                        // percentages.
                        GreenEnergyForecastGraphUIModel(
                            items = barItems,
                            tickItems = pItems.chartItemsBuilder.buildLabelledItems(
                                chartRange,
                                0.25f,
                                EnergyPercentFormatter()
                            ),
                            // The total split into its non-negative and non-positive parts
                            overallBar = BarPosition(
                                total.toFloat().coerceAtLeast(0f),
                                total.toFloat().coerceAtMost(0f),
                                chartRange
                            ),
                            overallItem = GreenEnergyForecastOverviewUIModel(
                                time = pItems.formatPercent(total),
                                green = pItems.formatPercent(solarTotal),
                                orange = pItems.formatPercent(windTotal),
                            )
                        )
                    }
                )
            }

            // Replaces the whole state, so a selectedDay chosen earlier through onDayChanged
            // resets to the first available day after any refetch.
            uiStateFlow.setSuccess(
                ForecasterUiState(availableDays, selectedDay, dayItems)
            )
        }

    }

    /**
     * Logs the error and switches uiState to Error; the chosen day and the selected bar keep their
     * values.
     */
    private fun onFetchForecastsError(error: Throwable) {
        Logger.error(error, "Something went wrong fetching forecasts")
        uiStateFlow.setError()
    }

    /** The forecasts' state under the name the screen reads it by; the first read starts the fetch. */
    val uiState: StateFlow<ComparisonState<ForecasterUiState, Unit>> get() = forecastAvailability

    private val graphBarSelectedFlow = MutableStateFlow<GreenEnergyForecastXTickUIModel?>(null)
    /** The graph's bar that the user touches, null when none; a day change keeps it. */
    val graphBarSelected: StateFlow<GreenEnergyForecastXTickUIModel?> = graphBarSelectedFlow.asStateFlow()

    /** [showPrompt] under the name the screen reads it by. */
    val shouldShowPrompt: StateFlow<Boolean> get() = showPrompt

    /** Shows [day]'s forecast. */
    fun onDayChanged(day: GreenEnergyForecastDay) {
        // The day is not checked against availableDays; both flows take whatever value is passed
        // in.
        forecastDayFlow.value = day
        // The safe call turns a null current value into a null result, so only a present state
        // gets its selectedDay replaced.
        uiStateFlow.updateSuccess { it?.copy(selectedDay = day) }
    }

    fun onBarSelected(bar: GreenEnergyForecastXTickUIModel?) {
        // Passing null clears the selection.
        graphBarSelectedFlow.value = bar
    }

    /** Fetches the forecasts again after a failure. */
    fun onRetryClicked() = fetchForecasts()
}
