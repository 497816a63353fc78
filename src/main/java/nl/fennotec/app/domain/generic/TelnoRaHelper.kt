/*
 * Decides free-energy availability from the remote energy configuration and today's date.
 */
package nl.fennotec.app.domain.generic

import org.joda.time.LocalDate
import settings.EnergyConfig

/** Whether free energy (TelnoRa) is on offer now: the feature is on and today lies in its period. */
class TelnoRaHelper(private val config: EnergyConfig) {
    /**
     * A missing start or end date leaves that side open; both bounds are inclusive, so an end date
     * equal to today still counts.
     */
    fun isTelnoRaAvailable(): Boolean {
        // Joda's LocalDate.now() reads the date in the default time zone.
        val today = LocalDate.now()
        return config.isTelnoRaEnabled &&
            config.telnoRaStartDate()?.let { !today.isBefore(it) } != false &&
            config.telnoRaEndDate()?.let { !today.isAfter(it) } != false
    }
}
