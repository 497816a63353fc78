package energy.forecast.ui

import app.green.GreenEnergyForecastItem
import graph.BarPosition

/**
 * One x-axis tick; the second label line is optional, and the source forecast item is kept
 * alongside the bars.
 */
data class GreenEnergyForecastXTickUIModel(
    val xLabelFirstLine: String,
    val xLabelSecondLine: String?,
    val aggregateBar: BarPosition,
    val solarBar: BarPosition,
    val windBar: BarPosition,
    val overview: EnergyForecastBarOverviewUIModel,
    val hasIndication: Boolean,
    val forecast: GreenEnergyForecastItem
)
