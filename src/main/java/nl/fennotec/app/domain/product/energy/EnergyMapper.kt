/*
 * Reads the free-energy and green-energy campaign settings from the remote energy configuration
 * and shapes them into domain values. invoke gives the date period only when both dates exist,
 * while toModel gives the full campaign of days and hours and passes unset values on as they are.
 */
package nl.fennotec.app.domain.product.energy

import energy4.EnergyCampaign
import org.joda.time.LocalDate
import settings.EnergyConfig

/**
 * The free-energy ("TelnoRa") campaign period from the remote configuration; null when its start
 * or end date is not set.
 */
class EnergyMapper(
    private val config: EnergyConfig,
) {
    /**
     * Example: with the start set and the end unset, the second line returns null; with both set,
     * the result is CampaignPeriod(start, end).
     */
    operator fun invoke(): CampaignPeriod? {
        val start = config.telnoRaStartDate() ?: return null
        val end = config.telnoRaEndDate() ?: return null
        return CampaignPeriod(start, end)
    }

    /** The free and green energy days and hours of the remote configuration. */
    internal fun toModel() = EnergyCampaign(
        config.telnoRaStartDate(), config.telnoRaEndDate(), config.greenEnergyStartDate(), config.greenEnergyEndDate(),
        config.telnoRaStartHour, config.telnoRaEndHour, config.greenEnergyStartHour, config.greenEnergyEndHour,
    )

    /** [toModel], under the name the free energy details call. */
    internal fun getCampaign() = toModel()

    /** The first and last day of the campaign, both included. */
    data class CampaignPeriod(
        val start: LocalDate,
        val end: LocalDate,
    )
}
