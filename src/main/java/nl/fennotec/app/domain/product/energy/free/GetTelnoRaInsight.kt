/*
 * Builds the scheduled TelnoRa periods from the configured dates and, once the first has begun,
 * fetches an insight for the active energy product spanning them all.
 */
package nl.fennotec.app.domain.product.energy.free

import androidx.compose.foundation.lazy.f_2
import nl.fennotec.app.domain.energy.EnergyRepository
import app.telnora.TelnoRaInsight
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

class GetTelnoRaInsight(
    private val repository: EnergyRepository,
    private val fetchProducts: FetchProducts,
    private val dependencies: TelnoRaSettingsMapper,
) {
    suspend fun getInsight(): TelnoRaInsight {
        val source = dependencies.source

        val scheduledPeriod = dependencies.run {
            // Each period holds a start (first) and end (second); null becomes no periods.
            f_2.v(source.telnoRaStartDate(), source.telnoRaEndDate(), WeekendPeriodsCalculator(this)) ?: emptyList()
        }

        // An empty list yields an empty insight; an insight is fetched only once the first period
        // has started.
        if (scheduledPeriod.firstOrNull()?.first?.isAfterNow != false) return TelnoRaInsight(periods = emptyList())

        val product = fetchProducts.fetch(ProductType.Energy)
        // Spans from the first period's start date to the last period's end date, including any
        // gaps between periods.
        return repository.getTelnoRaInsight(
            product = product.activeProduct,
            startDate = scheduledPeriod.first().first.toLocalDate(),
            endDate = scheduledPeriod.last().second.toLocalDate()
        )
    }
}
