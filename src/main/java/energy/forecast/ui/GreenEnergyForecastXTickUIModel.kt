package energy.forecast.ui

import app.green.GreenEnergyForecastItem
import app.chart.BarPosition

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
) {
    /** The overview under the name the forecaster's tooltip reads it by. */
    val barOverview: EnergyForecastBarOverviewUIModel get() = overview

    /**
     * The tick under the names the forecaster's view model builds it with: the bar of the green
     * share, the solar part stacked on the wind part, the overview, whether the hour lies in the
     * day's greenest hours and the forecast. A tick without a label has an empty first line.
     */
    constructor(
        xLabelFirstLine: String?,
        bar: BarPosition,
        greenBar: BarPosition,
        orangeBar: BarPosition,
        item: EnergyForecastBarOverviewUIModel,
        isGreen: Boolean,
        source: GreenEnergyForecastItem,
    ) : this(xLabelFirstLine.orEmpty(), null, bar, greenBar, orangeBar, item, isGreen, source)
}
