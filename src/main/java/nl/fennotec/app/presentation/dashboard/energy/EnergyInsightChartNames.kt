/*
 * Each function only delegates and adds no logic, so chart behaviour changes belong in the
 * functions these call, not here.
 */
package nl.fennotec.app.presentation.dashboard.energy

import app.chart.ChartRange
import app.insight.ui.GroupKey
import app.insight.ui.RangeItem
import energy4.EnergyItem
import energy4.MelreRoUsageItem
import energy4.UsageItem
import java.math.BigDecimal
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

// The energy chart's functions under the names and parameters the insight view model calls them by.

fun BigDecimal.isZero(): Boolean = signum() == 0

/**
 * Passes the receiver list as the first of four arguments; that count calls the four-parameter
 * buildChartData, so this extension does not call itself.
 */
fun List<EnergyItem>.buildChartData(
    timeUnit: InsightTimeUnit,
    energyInsightType: EnergyInsightType,
    melreRoVolume: List<MelreRoUsageItem>?,
) = buildChartData(this, timeUnit, energyInsightType, melreRoVolume)

/**
 * Gives getStepSize a second name on the same list receiver.
 */
fun List<IntermediateUsageItem<UsageItem>>.computeStepSize(): Float = getStepSize()

/**
 * Turns the entry's createGroupLabel extension into a plain function that takes the group entry as
 * its first argument.
 */
fun createGroupLabel(entry: Map.Entry<GroupKey?, List<UsageItem>>, unit: InsightTimeUnit): RangeItem =
    entry.createGroupLabel(unit)

