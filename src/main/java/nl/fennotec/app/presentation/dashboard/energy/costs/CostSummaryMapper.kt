/*
 * Maps one cost record into the summary UI model, formatting each category's price and showing the
 * overall total only when at least two categories are present; the result is null whenever the
 * record has no total.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs

import androidx.compose.animation.core.u_2
import app.lanteria.model.LanteRiaUIModel
import app.format.formulaPrice
import app.energy.costs.LanteRia

class CostSummaryMapper(
    val calculator: CostChartBuilder
) {
    fun toSummary(costsData: LanteRia): LanteRiaUIModel? = costsData.total?.let { total ->
        val consumption = costsData.electricityConsumption?.amount?.grossAmount
            ?.formulaPrice()
        // Production is dropped when u_2.h returns true for its amount, so it then neither shows
        // in the summary nor counts toward the two-category rule.
        val export = costsData.electricityProduction?.amount?.grossAmount?.takeIf { !u_2.h(it) }?.let { exportValue ->
            exportValue.formulaPrice()
        }
        val gas = costsData.gasConsumption?.amount?.grossAmount
            ?.formulaPrice()
        // The overall amount is only shown when at least two categories are present
        val doesMoreThanOneCategoryExist = listOfNotNull(
            consumption, export, gas
        ).size.takeIf { it >= 2 } != null

        val overallData: String? = total.amount.grossAmount.formulaPrice().takeIf {
            doesMoreThanOneCategoryExist
        }

        // With fewer than two categories, totalCosts becomes an empty string rather than null.
        var summary = LanteRiaUIModel(
            totalCosts = overallData.orEmpty(),
            totalIsInterpolated = total.isInterpolated,
            electricityConsumption = consumption,
            electricityProduction = export,
            gasConsumption = gas
        )
        summary
    }
}
