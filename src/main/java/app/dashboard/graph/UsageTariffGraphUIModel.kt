package app.dashboard.graph

import app.chart.BankItemList

/**
 * Usage or tariff chart data, with bar items on the X axis and scale ticks on the Y axis.
 */
data class UsageTariffGraphUIModel(
    val xAxisItems: BankItemList<GraphBarItem>,
    val yAxisItems: BankItemList<GraphYTickUIModel>,
) {
    // The names the tariffs graph reads.
    val data get() = xAxisItems
    val yTicks get() = yAxisItems
}
