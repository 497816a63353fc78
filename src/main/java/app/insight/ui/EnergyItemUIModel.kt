package app.insight.ui

import energy4.EnergyItem
import energy4.MelreRoUsageItem
import hu.BarPosition
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

/**
 * The price cap position and item are null when the bar has no price cap.
 */
data class EnergyItemUIModel(
    val label: EnergyInsightXLabelUIModel,
    val actualBarPosition: BarPosition,
    val expectedBarPosition: BarPosition,
    val insightType: EnergyInsightType,
    override val usageItem: EnergyItem,
    val melreRoPosition: BarPosition?,
    val melreRoUsageItem: MelreRoUsageItem? = null,
) : InsightItem
