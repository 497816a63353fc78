/*
 * Holds the forecaster's loaded days; selectedUiModel finds the item whose day equals selectedDay
 * and throws NoSuchElementException when none does, so dayItems must include it.
 */
package forecasterstate

import energy.forecast.ui.GreenEnergyForecastGraphUIModel
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay

/** The forecaster's loaded state: the days that have a forecast, the one shown and each day's graph. */
data class ForecasterUiState(
    val availableDays: List<GreenEnergyForecastDay>,
    val selectedDay: GreenEnergyForecastDay,
    val dayItems: List<ForecasterDayItem>,
) {
    /** The forecast of the selected day. */
    fun selectedUiModel(): ForecasterDayItem = dayItems.first { it.day == selectedDay }
}

/** One day's forecast: its greenest hours as "HH:mm - HH:mm" and its graph. */
data class ForecasterDayItem(
    val greenHoursLabel: String,
    val day: GreenEnergyForecastDay,
    val graph: GreenEnergyForecastGraphUIModel,
) {
    /**
     * Reads greenHoursLabel; ticks below reads graph, both without logic of their own.
     */
    val greenestHour: String get() = greenHoursLabel
    val ticks: GreenEnergyForecastGraphUIModel get() = graph
}
