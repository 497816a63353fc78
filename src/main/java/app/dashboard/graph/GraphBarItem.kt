/*
 * Describes one bar of the usage or tariff graph as a sealed type. Every variant shares label
 * lines, bar position and corner radius, so drawing code can treat all bars alike, and each adds
 * its own payload, which is read by matching on the variant.
 */
package app.dashboard.graph

import app.chart.BarPosition
import app.energy.daily.EnergyTariffPeriod
import energyusage.UsagePeriod
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

sealed interface GraphBarItem {
    val xLabelFirstLine: String
    /**
     * May be null, while the first line is never null.
     */
    val xLabelSecondLine: String?
    val actualBarPosition: BarPosition
    val cornerRadiusType: CornerRadiusType

    /**
     * Bar for usage data, adding the usage type, the indication flag and its UsagePeriod.
     */
    data class EnergyUsageItemUIModel(
        override val xLabelFirstLine: String,
        override val xLabelSecondLine: String?,
        override val actualBarPosition: BarPosition,
        override val cornerRadiusType: CornerRadiusType,
        val energyUsageType: EnergyUsageTypeUIModel,
        val hasIndication: Boolean,
        val energyUsagePeriod: UsagePeriod,
    ) : GraphBarItem

    /**
     * Bar for tariff data, carrying its EnergyTariffPeriod.
     */
    data class TariffItemUIModel(
        override val xLabelFirstLine: String,
        override val xLabelSecondLine: String?,
        override val actualBarPosition: BarPosition,
        override val cornerRadiusType: CornerRadiusType,
        val tariff: EnergyTariffPeriod,
    ) : GraphBarItem
}
