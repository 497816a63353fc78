/*
 * Wraps a list of EnergyTariffsDetailsResponse entries as its only field.
 */
package ko

import ff.b_2

data class EnergyTariffsAllResponse(

    @b_2("tariffDays") val tariffDays: List<EnergyTariffsDetailsResponse>
)
