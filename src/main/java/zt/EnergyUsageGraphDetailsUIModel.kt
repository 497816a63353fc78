/*
 * Pairs the details graph with selection state that may all be null: the chosen usage type, the
 * available types as a d_2, the selected bar and a bar overview.
 */
package zt

import app.dashboard.graph.GraphBarItem
import cl.d_2
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

data class EnergyUsageGraphDetailsUIModel(
    val graph: EnergyUsageDetailsGraphUIModel,
    val selectedType: EnergyUsageTypeUIModel?,
    val availableTypes: d_2<EnergyUsageTypeUIModel>?,
    val selectedBar: GraphBarItem.EnergyUsageItemUIModel?,
    val barOverview: EnergyUsageBarOverviewUIModel?,
)
