/*
 * Holds optional start and end dates and hours for two campaigns, telnoRa and green energy;
 * internal, so it is visible only within this module.
 */
package energy4

import org.joda.time.LocalDate

internal data class EnergyCampaign(
    val telnoRaStartDate: LocalDate?,
    val telnoRaEndDate: LocalDate?,
    val greenEnergyStartDate: LocalDate?,
    val greenEnergyEndDate: LocalDate?,
    val telnoRaStartHour: Int?,
    val telnoRaEndHour: Int?,
    val greenEnergyStartHour: Int?,
    val greenEnergyEndHour: Int?,
)
