/*
 * Models each kind of tariff period as a sealed hierarchy, so an exhaustive when over TariffPeriod
 * must handle both summary variants, PreStartPeriod and FuturePeriod. Both summary variants carry
 * gas tariffs split before and after six in the morning. They differ only in how the average
 * electricity tariff is typed.
 */
package app.energy.daily

import energy4.EnergyAmount
import org.joda.time.LocalDate

sealed interface TariffPeriod {

    sealed interface TariffSummaryPeriod : TariffPeriod {
        /**
         * Declared on the shared interface so callers can read gas tariffs without checking which
         * summary variant they hold; each may be null.
         */
        val preSixAmGasTariff: EnergyTariffPeriod?
        val postSixAmGasTariff: EnergyTariffPeriod?

        data class DetailsPeriod(
            val date: LocalDate,
            val averageElectricityTariff: EnergyTariffPeriod?,
            override val preSixAmGasTariff: EnergyTariffPeriod?,
            override val postSixAmGasTariff: EnergyTariffPeriod?,
            val electricityTariffPeriods: List<EnergyTariffPeriod>?
        ) : TariffSummaryPeriod

        /**
         * Unlike DetailsPeriod, the average electricity tariff here is a bare amount with no time range.
         */
        data class TopicalPeriod(
            val date: LocalDate,
            val averageElectricityTariff: EnergyAmount?,
            override val preSixAmGasTariff: EnergyTariffPeriod?,
            override val postSixAmGasTariff: EnergyTariffPeriod?,
            val electricityTariffPeriods: List<EnergyTariffPeriod>?
        ) : TariffSummaryPeriod
    }

    /**
     * These two carry only a date and no tariff data at all.
     */
    data class PreStartPeriod(val date: LocalDate) : TariffPeriod
    data class FuturePeriod(val date: LocalDate) : TariffPeriod
}
