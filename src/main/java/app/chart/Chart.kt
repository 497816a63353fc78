/*
 * Models chart geometry: a value range, a marker that turns a value into a fraction down the axis,
 * and bars that span two markers. barRangeOf anchors a bar at zero, and toChartData converts items
 * into the immutable list a chart holds.
 */
package app.chart

import app.content.bank.toBankItemList
import java.math.BigDecimal

/** The list a chart holds its items in: the app's immutable list. */
typealias BankItemList<E> = collections.persistent.BankItemList<E>

/** The values a chart's value axis runs from and to. */
data class ChartRange(val min: Float, val max: Float)

/**
 * A value's place on a chart's value axis: [fraction] is its distance from the top of the axis as
 * a part of the axis' height (0 at [ChartRange.max], 1 at [ChartRange.min]).
 */
data class ChartMarker(val value: Float, val range: ChartRange) {
    // Example: range 0 to 100 with value 25 gives (100 - 25) / 100 = 0.75. A range of zero height
    // returns 0 instead of dividing by zero. Values outside the range give fractions below 0 or
    // above 1.
    val fraction: Float
        get() = if (range.max == range.min) 0f else (range.max - value) / (range.max - range.min)
    /** The [fraction] under the name the bar chart layout reads it by. */
    val markerPosition: Float get() = fraction
}

/** The point of a line (such as a total) on a chart: the marker of its value. */
typealias LinePoint = ChartMarker

/** A bar on a chart, running from [primaryValue] to [secondaryValue] on [chartRange]. */
data class BarPosition(val primaryValue: Float, val secondaryValue: Float, val chartRange: ChartRange) {
    /**
     * Both markers are rebuilt on each read and share the bar's range.
     */
    val start: ChartMarker get() = ChartMarker(primaryValue, chartRange)
    val end: ChartMarker get() = ChartMarker(secondaryValue, chartRange)
    /** The marker of a line drawn at this bar's top, as a total line is. */
    val line: ChartMarker get() = start
}

/** A stacked bar's part: a bar between two values. */
typealias BarRange = BarPosition

/** The bar of [value] from zero: up to a positive value, down to a negative one. */
fun barRangeOf(value: BigDecimal, range: ChartRange): BarPosition {
    val amount = value.toFloat()
    // Example: -3 gives primary 0 and secondary -3, while 5 gives primary 5 and secondary 0, so
    // primary is always the upper end.
    return BarPosition(maxOf(amount, 0f), minOf(amount, 0f), range)
}

/** These items as the list a chart holds. */
fun <T> Iterable<T>.toChartData(): BankItemList<T> = toBankItemList()
