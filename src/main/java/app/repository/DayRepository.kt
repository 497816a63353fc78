/*
 * Contract for caching dynamic tariffs under three keys: today's topical period per product, the
 * tariff days per product, and a day's periods per day and product. The save methods take whole
 * CachedValue objects, so the caller sets the storage time. saveTariffDays requires a value, while
 * the other two save methods accept null.
 */
package app.repository

import app.cache.entry.CachedValue
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod
import app.energy.daily.TariffPeriod.TariffSummaryPeriod.TopicalPeriod
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * The in-memory store of the hourly (dynamic) tariffs that
 * [nl.fennotec.app.data.product.energy.CachedEnergyTariffsRepository] fetches: today's tariffs
 * and the days with tariffs per product, the tariffs of a day per product and day.
 */
interface DayRepository {
    fun getTopicalTariffs(identifier: ProductIdentifier): CachedValue<TopicalPeriod>?

    fun saveTopicalTariffs(identifier: ProductIdentifier, value: CachedValue<TopicalPeriod>?)

    fun getAllTariffs(day: EnergyTariffDay, identifier: ProductIdentifier): CachedValue<List<TariffPeriod>>?

    fun saveAllTariffs(day: EnergyTariffDay, identifier: ProductIdentifier, value: CachedValue<List<TariffPeriod>>?)

    fun getTariffDays(identifier: ProductIdentifier): CachedValue<List<EnergyTariffDay>>?

    fun saveTariffDays(identifier: ProductIdentifier, value: CachedValue<List<EnergyTariffDay>>)
}
