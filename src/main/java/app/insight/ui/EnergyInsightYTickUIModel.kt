/*
 * A y-axis tick; the float constructor labels it with its rounded position, so 12.5 becomes "13".
 */
package app.insight.ui

import app.chart.ChartMarker
import app.chart.ChartRange
import kotlin.math.roundToInt

data class EnergyInsightYTickUIModel(val position: ChartMarker, val label: String) {
    constructor(position: Float, chartRange: ChartRange) : this(
        ChartMarker(position, chartRange),
        position.roundToInt().toString(),
    )
}
