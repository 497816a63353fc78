package energy.forecast.ui

import app.dashboard.graph.GraphYTickUIModel
import app.chart.BankItemList as ChartData
import app.chart.BarPosition

/**
 * Everything needed to draw the forecast chart, including the total line position and the overview
 * text.
 */
data class GreenEnergyForecastGraphUIModel(
    val xAxisItems: ChartData<GreenEnergyForecastXTickUIModel>,
    val yAxisItems: ChartData<GraphYTickUIModel>,
    val totalLineItem: BarPosition,
    val overviewUIModel: EnergyForecastOverviewUIModel
) {
    /** The overview under the name the forecaster's legend reads it by. */
    val overview: EnergyForecastOverviewUIModel get() = overviewUIModel

    /** The graph under the names the forecaster's view model builds it with. */
    constructor(
        overallItem: EnergyForecastOverviewUIModel,
        overallBar: BarPosition,
        tickItems: ChartData<GraphYTickUIModel>,
        items: ChartData<GreenEnergyForecastXTickUIModel>,
    ) : this(items, tickItems, overallBar, overallItem)
}
