/*
 * Bundles the costs graph's X ticks, Y ticks and its show-total flag.
 */
package app.dashboard.graph

import app.chart.BankItemList

data class CostsGraphUIModel(
    val xAxisItems: BankItemList<CostsGraphXTickUIModel>,
    val yAxisItems: BankItemList<GraphYTickUIModel>,
    val showTotal: Boolean,
)
