/*
 * Derives the TelnoRa status: unavailable unless the current energy product is TelnoRa, otherwise
 * chosen from scheduled periods built the same way as in the insight lookup.
 */
package nl.fennotec.app.domain.product.energy.free

import androidx.compose.foundation.lazy.f_2
import app.telnora.TelnoRaStatus

class GetTelnoRaState(
    private val dependencies: TelnoRaSettingsMapper,
    private val isCurrentProductTelnoRa: IsCurrentProductTelnoRa,
) {
    suspend fun getState(): TelnoRaStatus {
        if (!isCurrentProductTelnoRa.isCurrentProductTelnoRa()) return TelnoRaStatus.UnavailableTelnoRaStatus

        val source = dependencies.source

        val scheduledPeriods = dependencies.run {
            f_2.v(source.telnoRaStartDate(), source.telnoRaEndDate(), WeekendPeriodsCalculator(this)) ?: emptyList()
        }

        // A running period yields Active with its end; else the first future period yields
        // Inactive with its start; with neither, Unavailable.
        return scheduledPeriods.firstOrNull { it.first.isBeforeNow && it.second.isAfterNow }
            ?.let { TelnoRaStatus.DatedTelnoRaStatus.ActiveTelnoRaStatus(it.second) }
            ?: scheduledPeriods.firstOrNull { it.first.isAfterNow }
                ?.first
                ?.let { TelnoRaStatus.DatedTelnoRaStatus.InactiveTelnoRaStatus(it) }
            ?: TelnoRaStatus.UnavailableTelnoRaStatus
    }
}
