/*
 * Holds the gas and electricity usages for one comparison date; either list may be null.
 */
package app.energy.pricing

import org.joda.time.LocalDate

data class EnergyHouseHoldComparison(
    val date: LocalDate,
    val gasUsages: List<Gas>?,
    val electricityUsages: List<Electricity>?,
)
