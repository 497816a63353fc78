/*
 * Bundles a formatted overview date, an optional cost summary, the graph's display model and the
 * cost periods it was built from.
 */
package app.lanteria.model

import app.dashboard.graph.CostsGraphUIModel
import app.energy.costs.CostPeriods

data class LanteRiaDetailsGraphUIModel(
    val overviewDate: String,
    val overviewUIModel: LanteRiaUIModel?,
    val graphUIModel: CostsGraphUIModel,
    val domainModel: CostPeriods,
)
