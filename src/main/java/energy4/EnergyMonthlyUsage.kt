/*
 * Holds one date's electricity usage, return and gas figures, each nullable.
 */
package energy4

import org.joda.time.LocalDate

data class EnergyMonthlyUsage(
    val date: LocalDate,
    val energyUsage: EnergyMonthlyItem?,
    val energyReturn: EnergyMonthlyItem?,
    val gasUsage: EnergyMonthlyItem?,
)
