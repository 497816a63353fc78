package chart

import app.chart.BarPosition
import app.chart.ChartRange
import app.chart.barRangeOf
import java.math.BigDecimal

/** Builds a chart's bars. */
object BarPositionFactory {
    /** The bar of [value] from zero on [range]: up to a positive value, down to a negative one. */
    fun create(value: BigDecimal, range: ChartRange): BarPosition = barRangeOf(value, range)
}
