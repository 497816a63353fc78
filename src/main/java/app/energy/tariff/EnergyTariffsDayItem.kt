/*
 * Rows of the tariffs day list: either a dated day carrying its tariff data or a labelled period
 * separator; both share label.
 */
package app.energy.tariff

import app.energy.daily.EnergyTariffDay
import org.joda.time.LocalDate

sealed interface EnergyTariffsDayItem {
    val label: String

    data class EnergyTariffsDayUIModel(
        override val label: String,
        val date: LocalDate,
        val model: EnergyTariffDay,
    ) : EnergyTariffsDayItem

    data class PeriodSeparator(
        override val label: String,
    ) : EnergyTariffsDayItem
}
