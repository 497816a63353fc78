/*
 * Combines a graph with an optional selected x-axis tick, that bar's optional overview, and a flag
 * controlling one button.
 */
package app.lanteria.model

import app.dashboard.graph.CostsGraphXTickUIModel

data class LanteRiaGraphDetailsUIModel(
    val graph: LanteRiaDetailsGraphUIModel,
    val selectedBar: CostsGraphXTickUIModel?,
    val barOverview: LanteRiaBarOverviewUIModel?,
    val showFreeElectricityButton: Boolean
)
