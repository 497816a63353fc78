/*
 * Describes one x-axis bar of an energy graph, with positions for its actual, expected and
 * optional melreRo bars and the energy item behind them.
 */
package app.insight.ui

import energy4.EnergyItem
import energy4.MelreRoUsageItem
import energy4.UsageItem
import app.chart.BarPosition
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

data class EnergyItemUIModel(
    val label: EnergyInsightXLabelUIModel,
    val actualBarPosition: BarPosition,
    val expectedBarPosition: BarPosition,
    val insightType: EnergyInsightType,
    @get:JvmName("energyUsageItem") val usageItem: EnergyItem,
    val melreRoPosition: BarPosition?,
    val melreRoUsageItem: MelreRoUsageItem? = null,
) : InsightItem {
    /**
     * The JvmName on the property getter keeps it from clashing with this override, which returns
     * the same item as an InsightItem usage item.
     */
    override fun getUsageItem(): UsageItem = usageItem
}
