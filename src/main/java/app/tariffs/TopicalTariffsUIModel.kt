package app.tariffs

import app.dashboard.graph.UsageTariffGraphUIModel
import org.joda.time.LocalDate

/**
 * Holds one date's display strings for tariffs and a usage graph model, all of which may be null.
 */
data class TopicalTariffsUIModel(
	val date: LocalDate,
	val isTariffOfToday: Boolean,
	val averageElectricityTariff: String?,
	val preSixAmGasTariff: String?,
	val postSixAmGasTariff: String?,
	val usageTariffGraphUIModel: UsageTariffGraphUIModel?,
)
