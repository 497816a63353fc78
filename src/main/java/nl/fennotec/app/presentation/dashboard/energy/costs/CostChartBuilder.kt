/*
 * Turns a list of cost periods into the costs chart model. Y-axis bounds come from each period's
 * positive and negative sums, are widened to include zero and are snapped outward to the label
 * spacing, and every bar and line point is then placed against that one ChartRange. In aggregated
 * mode each period contributes only its total, only the last seven periods are drawn, and Day
 * ticks are labelled by weekday. Otherwise electricity consumption, electricity production and gas
 * are drawn as stacked bars, with detailed labels on the first and last ticks. The bounds step and
 * every tick both call sumCosts in the companion, so they always agree on the per-period sums.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs

import androidx.compose.animation.core.u_2
import androidx.compose.runtime.collection.d_2
import app.chart.BarRange
import app.chart.ChartRange
import app.chart.LinePoint
import app.chart.barRangeOf
import app.dashboard.graph.CostsGraphUIModel
import app.dashboard.graph.CostsGraphXTickUIModel
import app.dashboard.graph.CostsGraphXTickUIModel.BarState
import app.energy.costs.CostPeriod as Period
import app.energy.costs.CostPeriod.Day
import app.energy.costs.CostPeriod.Hour
import app.energy.costs.CostPeriod.Month
import app.energy.costs.CostPeriod.Week
import locale.AppLocales
import app.stable.toStableList
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.EnergyValueFormatter
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Holds a label formatter, used only for week labels, and a builder for the y-axis items; neither
 * keeps state between calls.
 */
class CostChartBuilder(
    private val source: CostsLabelFormatter,
    private val factory: EnergyChartItemsBuilder
) {
    fun buildChart(
        costPeriods: List<Period>,
        aggregated: Boolean,
    ): CostsGraphUIModel {
        // Calculate bounds
        val allValues = costPeriods.mapNotNull { cost ->
            val (pos, neg) = sumCosts(cost, aggregated)
            listOf(pos, neg)
        }

        // Both defaults are zero, so the max is never below 0 and the min never above 0, and zero
        // always lies on the axis; an empty period list gives bounds of 0 to 0. For example, sums
        // of (12.40, -3.10) give a max of 12.40 and a min of -3.10.
        val yBoundsMax = allValues.flatten().maxOrNull()?.let { maxOf(it, DefaultMaxValue) }?.toFloat() ?: DefaultMaxValue.toFloat()
        val yBoundsMin = allValues.flatten().minOrNull()?.let { minOf(it, DefaultMinValue) }?.toFloat() ?: DefaultMinValue.toFloat()

        // Chart min and max values - this determines how high the y-axis is, so it determines how high the bars will be
        val chartYMin = yBoundsMin
        val chartYMax = yBoundsMax
        val delta = yBoundsMax - yBoundsMin

        // Spans of at most 2 use the finer 0.01 step: bounds of 0 to 1.5 give delta 1.5 and step
        // 0.01, while bounds of -3.1 to 12.4 give step 1.0.
        val step = if (delta <= 2) 0.01f else 1.0f

        val yLabelSpacing = d_2.g(yBoundsMin, yBoundsMax, step, step, step)

        // Adjust Y-bounds
        val adjustedYMin = floor(chartYMin / yLabelSpacing) * yLabelSpacing
        // Bounds are snapped outward to whole multiples of the spacing; with a spacing of 5, a min
        // of -3.1 becomes floor(-0.62)*5 = -5 and a max of 12.4 becomes ceil(2.48)*5 = 15.
        val adjustedYMax = ceil(chartYMax / yLabelSpacing) * yLabelSpacing

        // Every bar, line point and y-axis label is positioned against this single range.
        val range = ChartRange(adjustedYMin, adjustedYMax)

        val signValuePairs = costPeriods.map { sumCosts(it, aggregated) }

        // This is true when some period has both sums for which u_2.h is false; the total line is
        // shown only in that case, and never in aggregated mode.
        val hasNegativeOrNaN = signValuePairs.any { (pos, neg) -> !u_2.h(pos) && !u_2.h(neg) }
        val shouldShowLine = hasNegativeOrNaN && !aggregated

        // Only the last seven periods are drawn in aggregated mode (all of them if there are
        // fewer), although the bounds above were computed over every period.
        val modifiedCostPeriods = if (aggregated) costPeriods.takeLast(7) else costPeriods
        val chartData = modifiedCostPeriods.mapIndexed { index, costPeriod ->
            val (totalPositiveCosts, totalNegativeCosts) = sumCosts(costPeriod, aggregated)

            // Aggregated Day ticks get a weekday name from the "E" pattern, other aggregated kinds
            // get an empty first line, and non-aggregated ticks get ".".
            val xLabel = if (aggregated) {
                when (costPeriod) {
                    is Hour -> ""
                    is Day -> costPeriod.date.toString("E", AppLocales.locale)
                    is Week -> ""
                    is Month -> ""
                }
            } else "."

            // Only the first and last ticks of a non-aggregated chart get a detailed label.
            // lastIndex is taken from costPeriods, which is the drawn list here because nothing is
            // trimmed when not aggregated. A single-period list matches index 0 first. An Hour
            // period on the last tick shows "24:00" instead of its own start time.
            val xLabelDetailed = if (!aggregated) {
                val lastIndex = costPeriods.size - 1
                when (index) {
                    0 -> when (costPeriod) {
                        is Hour -> costPeriod.fromTime.toString("HH:mm", AppLocales.locale)
                        is Day -> costPeriod.date.toString("d MMMM", AppLocales.locale)
                        is Week -> source.formatLabel(costPeriod.week.toString())
                        is Month -> costPeriod.month.toString("MMMM", AppLocales.locale)
                    }
                    lastIndex -> when (costPeriod) {
                        is Hour -> "24:00"
                        is Day -> costPeriod.date.toString("d MMMM", AppLocales.locale)
                        is Week -> source.formatLabel(costPeriod.week.toString())
                        is Month -> costPeriod.month.toString("MMMM", AppLocales.locale)
                    }
                    else -> null
                }
            } else null

            CostsGraphXTickUIModel(
                xLabelFirstLine = xLabel,
                xLabelSecondLine = xLabelDetailed,
                totalAmountPosition = if (shouldShowLine) {
                    // The line point uses the period's total gross amount and is left out when
                    // total is null.
                    costPeriod.costs.total?.let { LinePoint(it.amount.grossAmount.toFloat(), range) }
                } else null,
                aggregatePositiveBar = barRangeOf(totalPositiveCosts, range),
                aggregateNegativeBar = barRangeOf(totalNegativeCosts, range),
                electricityConsumptionBar = costPeriod.costs.electricityConsumption?.amount?.grossAmount?.let {
                    // Consumption stacks on top of gas and production on the same side of zero,
                    // and the first BarRange argument is the upper edge. For example, gas 2,
                    // production 3 and consumption 4 give higherValue 5 and a bar from 9 down to
                    // 5. Consumption -4 with gas -1 and production 0 gives lowerValue -1 and a bar
                    // from -1 down to -5.
                    BarState(
                        position = if (it.toFloat() < 0F) {
                            val lowerValue = (
                                costPeriod.costs.gasConsumption?.amount?.grossAmount?.let { gas -> minOf(gas, BigDecimal.ZERO) }?.toFloat() ?: 0F
                            ) + (
                                costPeriod.costs.electricityProduction?.amount?.grossAmount?.let { production -> minOf(production, BigDecimal.ZERO) }
                                    ?.toFloat() ?: 0F
                            )
                            BarRange(lowerValue, it.toFloat() + lowerValue, range)
                        } else {
                            val higherValue = (
                                costPeriod.costs.gasConsumption?.amount?.grossAmount?.let { gas -> maxOf(gas, BigDecimal.ZERO) }?.toFloat() ?: 0F
                            ) + (
                                costPeriod.costs.electricityProduction?.amount?.grossAmount?.let { production -> maxOf(production, BigDecimal.ZERO) }?.toFloat()
                                    ?: 0F
                            )
                            BarRange(it.toFloat() + higherValue, higherValue, range)
                        },
                        isPositive = it.toFloat() >= 0
                    )
                },
                electricityProductionBar = costPeriod.costs.electricityProduction?.amount?.grossAmount?.let {
                    // Production stacks directly on gas of the same sign: gas -1 with production
                    // -3 gives a bar from -1 down to -4, and gas 2 with production 3 gives a bar
                    // from 5 down to 2.
                    val baseValueN = costPeriod.costs.gasConsumption?.amount?.grossAmount?.let { gas -> minOf(gas, BigDecimal.ZERO) }?.toFloat() ?: 0F
                    if (it.toFloat() < 0F) {
                        BarState(BarRange(baseValueN, it.toFloat() + baseValueN, range), false)
                    } else {
                        BarState(
                            BarRange(it.toFloat() + (costPeriod.costs.gasConsumption?.amount?.grossAmount?.let { gas -> maxOf(gas, BigDecimal.ZERO) }?.toFloat() ?: 0F), (costPeriod.costs.gasConsumption?.amount?.grossAmount?.let { gas -> maxOf(gas, BigDecimal.ZERO) }?.toFloat() ?: 0F), range),
                            true
                        )
                    }
                },
                gasConsumptionBar = costPeriod.costs.gasConsumption?.amount?.grossAmount?.let {
                    // Gas sits on the zero line, with n as the upper edge and m as the lower, so
                    // 2.5 draws from 2.5 down to 0 and -1.2 from 0 down to -1.2; roundAtTop is
                    // true for zero and above.
                    val n = if (it.toFloat() < 0F) 0F else it.toFloat()
                    val m = if (it.toFloat() > 0F) 0F else it.toFloat()
                    val roundAtTop = it.compareTo(BigDecimal.ZERO) >= 0
                    BarState(
                        BarRange(n, m, range),
                        roundAtTop
                    )
                },
                lanteRiaPeriod = costPeriod
            )
        }
        // This uses the same span test as the step choice, so the formatter mode always matches
        // whether the 0.01 step was picked.
        val isWholeEnergy = (yBoundsMax - yBoundsMin) <= 2
        return CostsGraphUIModel(
            xAxisItems = chartData.toStableList(),
            yAxisItems = factory.buildLabelledItems(
                range,
                yLabelSpacing,
                EnergyValueFormatter(isWholeEnergy)
            ),
            showTotal = shouldShowLine
        )
    }

    private companion object {
        val DefaultMinValue = BigDecimal.ZERO
        val DefaultMaxValue = DefaultMinValue

        /**
         * Returns a Pair:
         * - First: Sum of strictly positive gross amounts (> 0).
         * - Second: Sum of strictly negative gross amounts (< 0).
         *
         * Zero values are ignored for accumulation (neither positive nor negative).
         * If no positive or no negative values exist, their respective sum is zero.
         */
        fun sumCosts(
            period: Period,
            aggregated: Boolean
        ): Pair<BigDecimal, BigDecimal> = if (aggregated) {
            // For aggregated data, use total LanteRia field
            // Single value can be positive or negative
            var positiveSum = listOfNotNull(
                period.costs.total?.amount?.grossAmount
                    ?.takeIf { it.compareTo(BigDecimal.ZERO) > 0 }
            ).fold(initial = BigDecimal.ZERO) { acc, value -> acc + value }

            // In aggregated mode at most one of the two sums is non-zero, because only the single
            // total is split by its sign.
            var negativeSum = listOfNotNull(
                period.costs.total?.amount?.grossAmount
                    ?.takeIf { it.compareTo(BigDecimal.ZERO) < 0 }
            ).fold(initial = BigDecimal.ZERO) { acc, value -> acc + value }
            positiveSum to negativeSum
        } else {
            // For non-aggregated data, sum fields that are non-zero and strictly positive
            var positiveSum = listOfNotNull(
                period.costs.electricityConsumption?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) > 0 },
                period.costs.electricityProduction?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) > 0},
                period.costs.gasConsumption?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) > 0}
            ).fold(initial = BigDecimal.ZERO) { acc, value -> acc + value }

            // Sum fields that are non-zero and strictly negative
            var negativeSum = listOfNotNull(
                period.costs.electricityConsumption?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) < 0},
                period.costs.electricityProduction?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) < 0},
                period.costs.gasConsumption?.amount?.grossAmount?.takeIf { it.compareTo(BigDecimal.ZERO) < 0 },
            ).fold(initial = BigDecimal.ZERO) { acc, value -> acc + value }
            // For example, consumption 5, production -2 and gas 3 give (8, -2); compareTo also
            // drops zeros of any scale, such as 0.00.
            positiveSum to negativeSum
        }
    }
}
