/*
 * Pairs one overview date with up to three optional usage graphs: electricity consumption,
 * electricity production and gas consumption.
 */
package app.cards

import app.dashboard.graph.UsageTariffGraphUIModel
import org.joda.time.LocalDate

data class TopicalEnergyUsageUIModel(

    val overviewDate: LocalDate,
    val electricityConsumption: UsageTariffGraphUIModel?,
    val electricityProduction: UsageTariffGraphUIModel?,
    val gasConsumption: UsageTariffGraphUIModel?
)
