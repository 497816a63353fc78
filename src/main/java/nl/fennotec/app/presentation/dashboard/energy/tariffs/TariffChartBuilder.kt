/*
 * Turns a list of tariff periods into a bar-chart UI model. The price bounds are widened to
 * include zero and moved out to whole multiples of an axis step. Each period then becomes one bar
 * whose price is split into a part above and a part below zero, with x-axis labels that depend on
 * whether the chart shows today. The shared chart range feeds both the bars and the y-axis labels
 * built by the injected items builder.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs

import app.chart.BarPosition
import app.chart.ChartRange
import app.chart.toChartData
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.UsageTariffGraphUIModel
import app.energy.daily.EnergyTariffPeriod
import locale.AppLocales
import java.math.BigDecimal
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.EnergyValueFormatter
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import kotlin.math.ceil
import kotlin.math.floor

class TariffChartBuilder(
    private val chartFactory: EnergyChartItemsBuilder
) {

    /** [buildChart] under the name the tariffs details call it by. */
    fun toUsageGraph(tariffs: List<EnergyTariffPeriod>, isToday: Boolean) = buildChart(tariffs, isToday)

    fun buildChart(
        tariffs: List<EnergyTariffPeriod>,
        isToday: Boolean
    ): UsageTariffGraphUIModel {
        // Both bounds always include zero, so an all-positive list still starts the axis at 0; an
        // empty list gives 0 and 0 and a range of 0.
        val minPrice = minOf(BigDecimal.ZERO, tariffs.minOfOrNull { it.tariff.grossAmount } ?: BigDecimal.ZERO).toFloat()
        val maxPrice = maxOf(BigDecimal.ZERO, tariffs.maxOfOrNull { it.tariff.grossAmount } ?: BigDecimal.ZERO).toFloat()
        val range = maxPrice - minPrice
        // Ranges up to 2 use a fine increment of 0.01, e.g. prices from -0.05 to 0.30 give a range
        // of 0.35; the same threshold picks the formatter for the y-axis labels.
        val increment = if (range <= 2f) 0.01f else 1f
        // Step between the axis labels, derived from the price bounds and the base increment.
        val step = androidx.compose.runtime.collection.d_2.g(minPrice, maxPrice, increment, increment, increment)
        // Bounds are moved outward to whole steps, e.g. with a step of 0.1 a maximum of 0.34
        // becomes ceil(3.4) × 0.1 = 0.4.
        val min = floor(minPrice / step) * step
        val max = ceil(maxPrice / step) * step
        val chartRange = ChartRange(min = min, max = max)

        val items = mutableListOf<GraphBarItem>()

        tariffs.forEachIndexed { index, tariff ->
            val price = tariff.tariff.grossAmount.toFloat()
            // Only one of the two parts is non-zero: 0.20 gives 0.20 and 0, while -0.05 gives 0
            // and -0.05.
            val positivePrice = price.coerceAtLeast(0f)
            val negativePrice = price.coerceAtMost(0f)
            val fromDateTime = tariff.fromDateTime
            val from = if (isToday) {
                // For today only periods starting at 06, 12 or 18 get an hour label; other days
                // put a dot under every bar.
                when (fromDateTime.hourOfDay) {
                    6, 12, 18 ->
                        fromDateTime.toLocalTime()
                            .toString("HH", AppLocales.locale)
                    else ->
                        ""
                }
            } else {
                "."
            }
            val to = if (isToday.not()) {
                // Index 0 is checked first, so a single period gets its start time rather than
                // 24:00.
                when (index) {
                    0 -> {
                        fromDateTime.toLocalTime()
                            .toString("HH:mm", AppLocales.locale)
                    }
                    tariffs.lastIndex -> "24:00"
                    else -> ""
                }
            } else {
                null
            }

            // Negative prices round the bottom corners, zero and positive prices the top.
            val cornerType =
                if (tariff.tariff.grossAmount < BigDecimal.ZERO) {
                    CornerRadiusType.Bottom
                } else {
                    CornerRadiusType.Top
                }
            items.add(
                GraphBarItem.TariffItemUIModel(
                    xLabelFirstLine = from,
                    xLabelSecondLine = to,
                    actualBarPosition = BarPosition(
                        primaryValue = positivePrice,
                        secondaryValue = negativePrice,
                        chartRange = chartRange
                    ),
                    cornerRadiusType = cornerType,
                    tariff = tariff
                )
            )
        }

        val data = items.toChartData()
        return UsageTariffGraphUIModel(
            xAxisItems = data,
            yAxisItems = chartFactory.buildLabelledItems(
                chartRange,
                step,
                EnergyValueFormatter(
                    range <= 2f
                )
            )
        )
    }
}
