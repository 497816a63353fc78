/*
 * Builds bar-chart data for energy insights, split into one chart per group: DAY groups items by
 * calendar month, MONTH groups them by year, and YEAR puts everything in one group. In each group,
 * outliers are marked, and a value range and step size are worked out from the remaining amounts.
 * The y-axis is widened to whole steps, and each item becomes a UI model with bar positions for
 * its actual, expected and optional MelreRo amounts. MelreRo items use the same grouping and are
 * matched to energy items by date. The result maps each group label (null for YEAR) to its graph,
 * and is null for an empty list.
 */
package nl.fennotec.app.presentation.dashboard.energy

import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightXLabelUiModel
import app.insight.ui.EnergyInsightYTickUiModel
import app.insight.ui.EnergyItemUiModel
import app.insight.ui.GroupKey
import app.insight.ui.RangeItem
import app.chart.BarPosition
import app.chart.ChartRange
import chartdata.toChartData
import chartdata.toChartMap
import comparators.AmountComparator
import energy4.EnergyItem
import energy4.MelreRoUsageItem
import energy4.UsageItem
import locale.AppLocales
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType
import org.joda.time.LocalDate
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

val zero: BigDecimal = BigDecimal.ZERO

/**
 * Holds the same value as zero; getValueRange uses it as the lower bound for the maximum.
 */
val zeroBase: BigDecimal = zero

/**
 * On an empty list, DAY and MONTH give an empty map, while YEAR still gives one entry: a null key
 * with an empty list.
 */
fun <T : UsageItem> List<T>.groupByTimeUnit(
    unit: InsightTimeUnit,
): Map<GroupKey?, List<T>> =
    when (unit) {
        InsightTimeUnit.DAY -> groupBy { GroupKey(it.date.year, it.date.monthOfYear) }
        InsightTimeUnit.MONTH -> groupBy { GroupKey(it.date.year, null) }
        InsightTimeUnit.YEAR -> mapOf(null to this)
    }

/**
 * Reads the first item's date, so the group must not be empty (first() throws on an empty list);
 * groupBy never makes empty groups, and callers skip the null-keyed YEAR group.
 */
fun Map.Entry<GroupKey?, List<UsageItem>>.createGroupLabel(unit: InsightTimeUnit): RangeItem {
    val date = this.value.first().date
    val label =
        when (unit) {
            // A DAY group is labelled with the full month name in the app locale.
            InsightTimeUnit.DAY -> date.toString("MMMM", AppLocales.locale)
            InsightTimeUnit.MONTH -> date.toString("yyyy", AppLocales.locale)
            InsightTimeUnit.YEAR -> ""
        }
    // A group counts as verified as soon as one of its items has an actual amount.
    val isVerified = this.value.any { it.hasActualAmount }
    // The year comes from the key and, for the Day unit, the month from the group; the rest comes from today's date.
    val now = this.key?.let { LocalDate.now().withYear(it.year).let { d -> if (unit == InsightTimeUnit.DAY) d.withMonthOfYear(date.monthOfYear) else d } }

    return RangeItem(label, now, isVerified, true, unit)
}

fun buildChartData(
    items: List<EnergyItem>,
    timeUnit: InsightTimeUnit,
    type: EnergyInsightType,
    melreRoItems: List<MelreRoUsageItem>?,
) =
    if (items.isEmpty()) {
        // An empty list gives no chart at all, so the later first() and last() calls only ever see
        // non-empty groups.
        null
    } else {
        val groupedItems =
            items
                .groupByTimeUnit(timeUnit)

        // MelreRo items use the same time unit, so their keys match the energy groups; a group
        // with no MelreRo data gets null at the lookup below.
        val groupedMelreRoItems = melreRoItems?.let {
            it.groupByTimeUnit(timeUnit)
        }

        val map: Map<RangeItem?, EnergyInsightGraphUiModel> =
            groupedItems.map {
                    val groupLabel =
                        if (it.key != null) {
                            it.createGroupLabel(timeUnit)
                        } else {
                            null
                        }
                    val energyItems = it.value
                    val melreRoItemsInGroup = groupedMelreRoItems?.get(it.key)
                    // Items are keyed by date so each energy item can find its MelreRo entry for
                    // the same day; if several share a date, the first one is used.
                    val groupedByDateMelreRoItems = melreRoItemsInGroup?.groupBy { it.date }

                    // Each list gets its own outlier marking, so MelreRo values don't move the
                    // energy items' percentile; both lists still feed the range, so every bar fits
                    // on the axis.
                    val markedItems =
                        buildList<IntermediateUsageItem<UsageItem>> {
                            addAll(energyItems.markOutliers())
                            if (melreRoItemsInGroup != null) {
                                addAll(melreRoItemsInGroup.markOutliers())
                            }
                        }
                    // The step is one fifth of the non-outlier span, rounded up; a range of -3 to
                    // 12 gives a step of 3.
                    val notNormalizedStepSize = markedItems.getStepSize()
                    val range = markedItems.getValueRange()
                    // Widen the range outward to whole multiples of the step size.
                    val computedYTickValues =
                        ChartRange(
                            when {
                                // Widens outward to whole steps: with step 3, min 4 becomes 3 and
                                // min -4 becomes -6, so zero stays on a tick line.
                                range.min > 0f -> floor(range.min / notNormalizedStepSize) * notNormalizedStepSize
                                range.min < 0f -> floor(range.min / notNormalizedStepSize) * notNormalizedStepSize
                                else -> 0f
                            },
                            when {
                                // Maxima round up to the next step: with step 3, a max of 10
                                // becomes 12.
                                range.max > 0f -> ceil(range.max / notNormalizedStepSize) * notNormalizedStepSize
                                range.max < 0f -> floor(range.max / notNormalizedStepSize) * notNormalizedStepSize
                                else -> 0f
                            },
                        )

                    val energyUiModels =
                        it.value.map { item ->

                            val melreRoAmount = groupedByDateMelreRoItems?.get(item.date)?.first()?.amount?.splitSign()

                            // Each amount is split into its positive and negative parts, so a bar
                            // can reach above or below zero on the shared y-range.
                            val actualAmount = item.actualAmount.splitSign()
                            val expectedAmount = item.expectedAmount.splitSign()

                            EnergyItemUiModel(
                                label = EnergyInsightXLabelUiModel(item.date, timeUnit),
                                actualBarPosition = BarPosition(actualAmount.first, actualAmount.second, computedYTickValues),
                                expectedBarPosition =
                                    BarPosition(expectedAmount.first, expectedAmount.second, computedYTickValues),
                                insightType = type,
                                usageItem = item,
                                melreRoPosition = melreRoAmount?.let { it1 -> BarPosition(it1.first, it1.second, computedYTickValues) },
                                melreRoUsageItem = groupedByDateMelreRoItems?.get(item.date)?.first(),
                            )
                        }

                    // The default selection is the last item whose actual amount is not zero; if
                    // there is none, the last item is used, and that is safe because groups are
                    // never empty.
                    val defaultItemSelection =
                        energyUiModels.findLast {
                            it.usageItem.actualAmount.isZero().not()
                        } ?: energyUiModels.last()

                    // With range -6 to 12 and step 3, this gives ticks -6, -3, 0, 3, 6, 9 and 12.
                    val yTickRange = createSteps(notNormalizedStepSize, computedYTickValues)

                    val graphUiModel =
                        EnergyInsightGraphUiModel(
                            insightType = type,
                            yTicks = yTickRange.toChartData(),
                            defaultItemSelection = defaultItemSelection,
                            lastUpdatedDate = LocalDate.now().toString("dd-MM-yyyy", AppLocales.locale),
                            hasMelreRo = groupedByDateMelreRoItems?.isNotEmpty() == true,
                            energyXAxisItems = energyUiModels.toChartData(),
                            costsXAxisItems = null,
                        )

                    // The YEAR group is stored under a null label.
                    groupLabel to graphUiModel
                }.toMap()

        map.toChartMap()
    }

/**
 * A negative value -2.5 becomes (0, -2.5); a value of 4 becomes (4, 0); zero becomes (0, 0).
 * Values are converted to Float.
 */
fun BigDecimal.splitSign(): Pair<Float, Float> {
    val positiveAmount = if (this.toFloat() < 0f) 0f else this.toFloat()
    val negativeAmount = if (this.toFloat() < 0f) this.toFloat() else 0f
    return Pair(positiveAmount, negativeAmount)
}

/**
 * Flags whether this item's minimum or maximum should be left out when getValueRange computes the
 * axis range.
 */
data class IntermediateUsageItem<T : UsageItem>(
    val minIsOutlier: Boolean,
    val maxIsOutlier: Boolean,
    val usageItem: T,
)

/**
 * Picks a threshold at the entry with index round(lastIndex × 0.9) of each sorted list; with 10
 * entries that is round(8.1) = 8. The minimum threshold uses only negative minAmounts, and the
 * maximum threshold uses all items. An empty list gives index -1, so getOrNull returns null and
 * the threshold falls back to zero.
 */
fun List<UsageItem>.markOutliers(): List<IntermediateUsageItem<UsageItem>> {
    val lowestNegativePercentile =
        map { it.minAmount }
            .filter { it < zero }
            .sortedWith(AmountComparator)
            .let {
                it.getOrNull((it.lastIndex * 0.9).roundToInt())
            } ?: zero

    val highestPercentile =
        sortedWith(EnergyItemComparator<UsageItem>())
            .getOrNull((lastIndex * 0.9).roundToInt())
            ?.maxAmount ?: zero

    /**
     * Lists of five items or fewer never mark outliers.
     */
    val isEligibleForOutlierDetection = this.size > 5
    return this.map {
        IntermediateUsageItem(
            minIsOutlier = isEligibleForOutlierDetection && lowestNegativePercentile > it.minAmount,
            maxIsOutlier = isEligibleForOutlierDetection && highestPercentile < it.maxAmount,
            usageItem = it,
        )
    }
}

/**
 * Leaves out the flagged values, then clamps the range so the minimum is at most 0 and the maximum
 * is at least 0; non-outlier amounts from 2 to 5 give the range 0 to 5, and no values give 0 to 0.
 */
fun List<IntermediateUsageItem<UsageItem>>.getValueRange(): ChartRange {
    val lowest = this.filterNot { it.minIsOutlier }.mapNotNull { it.usageItem.minAmount }
    val greatest = this.filterNot { it.maxIsOutlier }.mapNotNull { it.usageItem.maxAmount }

    val lowestValue = lowest.minByOrNull { it } ?: zero
    val greatestValue = greatest.maxByOrNull { it } ?: zero

    val min = zero.min(lowestValue)
    val max = zeroBase.max(greatestValue)
    return ChartRange(min = min.toFloat(), max = max.toFloat())
}

/**
 * Works the range out again from the same flags; a span of 0 to 12 gives ceil(2.4) = 3, and an
 * empty span still gives a step of 1.
 */
fun List<IntermediateUsageItem<UsageItem>>.getStepSize(): Float {
    val value = getValueRange()

    return max(1f, ceil((value.max - value.min) / 5f))
}

/**
 * Tick indices run from floor(min/step) to ceil(max/step), and each index is multiplied by step; a
 * range already aligned to the step gives ticks exactly at its bounds.
 */
fun createSteps(step: Float, chartRange: ChartRange): List<EnergyInsightYTickUiModel> {
    val start = floor(chartRange.min / step).toInt()
    val end = ceil(chartRange.max / step).toInt()
    return (start..end).map { EnergyInsightYTickUiModel(it * step, chartRange) }
}
