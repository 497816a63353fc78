/*
 * Turns a list of usage periods into bar-chart data for one energy type. It reads each period's
 * usage for that type and derives a y-axis range that always includes zero and is snapped to a
 * step. It then maps each period to a bar with labels, position, corner style and a highlight
 * flag. The bars and the y-axis labels from chartFactory both go through toChartData and are
 * returned together; the list extensions call the same builder.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import androidx.compose.runtime.collection.d_2
import app.chart.BarPosition
import app.chart.ChartRange
import app.chart.toChartData
import energyusage.EnergyUsage
import energyusage.UsagePeriod
import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.IndicatorState
import app.dashboard.graph.UsageTariffGraphUIModel
import java.math.BigDecimal
import kotlin.collections.s_2
import kotlin.math.ceil
import kotlin.math.floor
import locale.AppLocales
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.EnergyValueFormatter
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

class UsageChartBuilder(
    val labelFormatter: UsageTexts,
    val chartFactory: EnergyChartItemsBuilder
) {
    fun buildChartData(
        usagePeriods: List<UsagePeriod>,
        showWeekdays: Boolean,
        indicatorType: EnergyUsageTypeUIModel,
        usageState: IndicatorState
    ): UsageTariffGraphUIModel {
        // The usage of the chart's type; null when the period has none.
        val itemValueGetter = { usage: EnergyUsage ->
            when (indicatorType) {
                EnergyUsageTypeUIModel.ElectricityConsumption -> usage.electricityConsumption
                EnergyUsageTypeUIModel.ElectricityProduction -> usage.electricityProduction
                EnergyUsageTypeUIModel.GasConsumption -> usage.gasConsumption
            }?.usage
        }
        // Only non-null usages are collected, so periods without data don't move the axis bounds.
        val values = mutableListOf<BigDecimal>()
        usagePeriods.forEach {
            (itemValueGetter.invoke(it.usage) as BigDecimal?)?.let { value -> values.add(value) }
        }

        // The result of s_2.f0 is capped at DefaultMinValue (zero), and no result gives zero, so
        // the axis never starts above zero: a result of 3 becomes 0, while -2 stays -2.
        val minValue = s_2.f0(values)?.coerceAtMost(DefaultMinValue) ?: DefaultMinValue
        val minY = minValue.toFloat()
        // Held at or above zero in the same way, so data that is all negative still reaches up to
        // 0.
        val maxValue = s_2.d0(values)?.coerceAtLeast(DefaultMaxValue) ?: DefaultMaxValue
        val maxY = maxValue.toFloat()

        val range = maxY - minY
        // Spans of 2 or less pass 0.01 to d_2.g and larger spans pass 1; chartIsSmall uses the
        // same threshold.
        val maxRange = if (range <= 2) 0.01f else 1f
        val yStep = d_2.g(minY, maxY, maxRange, maxRange, maxRange)
        // Snaps outward to multiples of yStep: minY -0.3 with yStep 0.25 gives floor(-1.2) = -2,
        // so -0.5, and maxY 5.1 with yStep 1 gives 6.
        val minSnapped = floor(minY / yStep) * yStep
        val maxSnapped = ceil(maxY / yStep) * yStep

        val baseChartRange = ChartRange(minSnapped, maxSnapped)
        // Since minY ≤ 0 ≤ maxY, a zero range means every value is zero or missing, and a fixed 0
        // to 1 range with step 1 replaces the snapped bounds.
        val (chartRange, yStepValue) = if (range == 0f) {
            ChartRange(0f, 1f) to 1f
        } else {
            baseChartRange to yStep
        }

        val barItems = usagePeriods.mapIndexed { index, usage ->
            val usageValue = itemValueGetter.invoke(usage.usage) as BigDecimal? ?: BigDecimal.ZERO
            // Missing usage counts as zero. 3 gives positive 3 and negative 0, -2 gives 0 and -2,
            // and 0 gives both 0.
            val positiveValue = usageValue.toFloat().coerceAtLeast(0f)
            val negativeValue = usageValue.toFloat().takeIf { it <= 0f } ?: 0f

            // With weekdays, a DayPeriod is labelled with its date in pattern E in the app locale,
            // and other period kinds get an empty string. Without weekdays, every bar shares the
            // group ".".
            val labelGroup = when {
                showWeekdays -> (usage as? UsagePeriod.DayPeriod)
                    ?.date
                    ?.toString("E", AppLocales.locale).orEmpty()
                else -> "."
            }

            // Only the first and last bars are labelled, and none are when weekdays show. A first
            // HourPeriod shows its start time, so only a last HourPeriod reaches "24:00".
            val labelHorizontal = when {
                showWeekdays -> null
                index == 0 && usage is UsagePeriod.HourPeriod ->
                    usage.fromTime.toString("HH:mm", AppLocales.locale)
                index == 0 || index == usagePeriods.lastIndex -> when (usage) {
                    is UsagePeriod.HourPeriod -> "24:00"
                    is UsagePeriod.DayPeriod -> usage.date.toString(
                        "d MMMM",
                        AppLocales.locale
                    )

                    is UsagePeriod.WeekPeriod -> labelFormatter.formatAmount(
                        usage.week.toString()
                    )

                    is UsagePeriod.MonthPeriod -> usage.month.toString(
                        "MMMM",
                        AppLocales.locale
                    )
                }
                else -> null
            }
            val insets = BarPosition(positiveValue, negativeValue, chartRange)

            // Negative bars round their bottom corners, and zero or positive bars round the top.
            val cornerRadiusType =
                if (usageValue < BigDecimal.ZERO) {
                    CornerRadiusType.Bottom
                } else {
                    CornerRadiusType.Top
                }

            // Highlights only hour periods whose state is neither Normal nor
            // GreenEnergyWithProduction but a TimedIndicator with both hours set, when the start
            // hour lies in the half-open window: start 17, end 20 marks hours 17 to 19 but not 20.
            val isHighlighted = usage is UsagePeriod.HourPeriod &&
                usageState != IndicatorState.Normal &&
                usageState != IndicatorState.GreenEnergyWithProduction &&
                usageState?.let {
                    if (usageState is IndicatorState.TimedIndicator) {
                        with(usageState) {
                            val startHour = startHour
                            val endHour = endHour
                            if (startHour != null && endHour != null) {
                                usage.fromTime.hourOfDay.let { startHour <= it && it < endHour }
                            } else {
                                false
                            }
                        }
                    } else {
                        false
                    }
                } ?: false

            GraphBarItem.EnergyUsageItemUIModel(
                labelGroup,
                labelHorizontal,
                insets,
                cornerRadiusType,
                indicatorType,
                isHighlighted,
                usage
            )
        }

        val chartDataItems = barItems.toChartData()

        // The raw data span, not the snapped or fixed range, picks the label formatting.
        val chartIsSmall = range <= 2
        val yAxisItems = chartFactory.buildLabelledItems(
            chartRange,
            yStepValue,
            EnergyValueFormatter(chartIsSmall)
        ).toChartData()

        return UsageTariffGraphUIModel(chartDataItems, yAxisItems)
    }

    /** These periods when one of them has electricity consumption, else null. */
    fun List<UsagePeriod>.electricityMeterUsageData(): List<UsagePeriod>? =
        takeIf { periods -> periods.any { it.usage.electricityConsumption != null } }

    /** These periods when one of them has electricity production, else null. */
    fun List<UsagePeriod>.electricityProductionItems(): List<UsagePeriod>? =
        takeIf { periods -> periods.any { it.usage.electricityProduction != null } }

    /** These periods when one of them has gas consumption, else null. */
    fun List<UsagePeriod>.gasMeterUsageData(): List<UsagePeriod>? =
        takeIf { periods -> periods.any { it.usage.gasConsumption != null } }

    /** The chart of these periods, as [buildChartData] builds it. */
    @JvmName("buildChartDataOf")
    fun List<UsagePeriod>.buildChartData(
        showWeekdays: Boolean,
        indicatorType: EnergyUsageTypeUIModel,
        usageState: IndicatorState,
    ): UsageTariffGraphUIModel = buildChartData(this, showWeekdays, indicatorType, usageState)

    companion object {
        // Both defaults are zero, which keeps zero inside every chart's axis.
        val DefaultMinValue: BigDecimal = BigDecimal.ZERO
        val DefaultMaxValue: BigDecimal = DefaultMinValue
    }
}
