package energy.forecast.ui

import app.dashboard.graph.GraphYTickUIModel
import chart.ChartData
import graph.BarPosition

/**
 * Everything needed to draw the forecast chart, including the total line position and the overview
 * text.
 */
data class GreenEnergyForecastGraphUIModel(
    val xAxisItems: ChartData<GreenEnergyForecastXTickUIModel>,
    val yAxisItems: ChartData<GraphYTickUIModel>,
    val totalLineItem: BarPosition,
    val overviewUIModel: EnergyForecastOverviewUIModel
)
