/*
 * Holds a start and end time plus an optional no-tariff reason.
 */
package app.energy.daily

import org.joda.time.DateTime

data class EnergyTariffDay(
    val reasonNoTariffs: String?,
    val start: DateTime,
    val end: DateTime
)
