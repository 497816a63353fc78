package app.dashboard.graph

import app.chart.BarPosition
import app.chart.ChartMarker
import app.energy.costs.LanteRiaPeriod

/**
 * UI Model for a single X-axis tick of the costs graph.
 * @param xLabelFirstLine The first line of the X-axis label
 * @param xLabelSecondLine The second line of the X-axis label
 * @param totalAmountPosition The total amount position of the costs
 * @param aggregatePositiveBar The aggregate position of the positive costs
 * @param aggregateNegativeBar The aggregate position of the negative costs
 * @param electricityConsumptionBar The electricity consumption bar position
 * @param electricityProductionBar The electricity production bar position
 * @param gasConsumptionBar The gas consumption bar position
 * @param periodicCostBar The periodic cost bar position
 * @param lanteRiaPeriod The energy costs period
 */
data class CostsGraphXTickUIModel(
    val xLabelFirstLine: String,
    val xLabelSecondLine: String?,
    val totalAmountPosition: ChartMarker?,
    val aggregatePositiveBar: BarPosition,
    val aggregateNegativeBar: BarPosition,
    val electricityConsumptionBar: BarState?,
    val electricityProductionBar: BarState?,
    val gasConsumptionBar: BarState?,
    val periodicCostBar: BarState? = null,
    val lanteRiaPeriod: LanteRiaPeriod,
) {
    /**
     * A bar's place on the chart, plus whether it shows a positive or a negative amount.
     */
    data class BarState(
        val position: BarPosition,
        val isPositive: Boolean,
    )
}
