package nl.fennotec.app.domain.product.energy

import org.joda.time.LocalDate
import settings.EnergyConfig

/**
 * The free-energy ("TelnoRa") campaign period from the remote configuration; null when its start
 * or end date is not set.
 */
class EnergyMapper(
    private val config: EnergyConfig,
) {
    operator fun invoke(): CampaignPeriod? {
        val start = config.telnoRaStartDate() ?: return null
        val end = config.telnoRaEndDate() ?: return null
        return CampaignPeriod(start, end)
    }

    /** The first and last day of the campaign, both included. */
    data class CampaignPeriod(
        val start: LocalDate,
        val end: LocalDate,
    )
}
