/*
 * Holds costs for one date; the total and each part may be null.
 */
package app.energy.costs

import org.joda.time.LocalDate

data class LanteRia(
    val date: LocalDate,
    val total: LanteRiaAmount?,
    val electricityConsumption: LanteRiaAmount?,
    val electricityProduction: LanteRiaAmount?,
    val gasConsumption: LanteRiaAmount?,
    val periodic: LanteRiaAmount?
)
