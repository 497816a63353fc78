/*
 * Contract of the energy data cache. It has get/store pairs for each kind of data, keyed by
 * product and, where the data varies, by insight time unit or date.
 */
package app.repository

import app.cache.entry.CachedValue
import app.energy.pricing.EnergyHouseHoldComparison
import app.green.GreenEnergyDayForecast
import energy4.EnergyMetaData
import energy4.EnergyMonthlyUsage
import energy4.EnergyUsageCosts
import energy4.EnergyUsageMelreRo
import energy4.EnergyUsages
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.ProductIdentifier
import org.joda.time.LocalDate

/**
 * The in-memory store of the energy contract data that [nl.fennotec.app.data.product.energy.CachedEnergyRepository]
 * fetches: per product, and per time unit or day where the data depends on it. The getters give
 * the stored value with its storage time, or null when nothing is stored.
 */
interface EnergyCache {
    fun getMetaData(identifier: ProductIdentifier): CachedValue<EnergyMetaData?>?

    fun storeMetaData(identifier: ProductIdentifier, value: EnergyMetaData?)

    /**
     * Unlike the other getters, the suggestion comes without a storage time. It can also be
     * watched per product as a Flow.
     */
    fun getMonthlyAmountSuggestion(identifier: ProductIdentifier): MonthlyAmountSuggestion?

    fun observeMonthlyAmountSuggestion(identifier: ProductIdentifier): Flow<MonthlyAmountSuggestion?>

    fun storeMonthlyAmountSuggestion(identifier: ProductIdentifier, value: MonthlyAmountSuggestion?)

    fun getMonthlyUsage(identifier: ProductIdentifier): CachedValue<EnergyMonthlyUsage?>?

    fun storeMonthlyUsage(identifier: ProductIdentifier, value: EnergyMonthlyUsage?)

    /**
     * Usage, costs and MelreRo volume are each stored per time unit, so each time unit of a
     * product is a separate entry.
     */
    fun getUsage(identifier: ProductIdentifier, timeUnit: InsightTimeUnit): CachedValue<EnergyUsages?>?

    fun storeUsage(identifier: ProductIdentifier, timeUnit: InsightTimeUnit, value: EnergyUsages?)

    fun getCosts(identifier: ProductIdentifier, timeUnit: InsightTimeUnit): CachedValue<EnergyUsageCosts?>?

    fun storeCosts(identifier: ProductIdentifier, timeUnit: InsightTimeUnit, value: EnergyUsageCosts?)

    fun getMelreRoVolume(identifier: ProductIdentifier, timeUnit: InsightTimeUnit): CachedValue<EnergyUsageMelreRo?>?

    fun storeMelreRoVolume(identifier: ProductIdentifier, timeUnit: InsightTimeUnit, value: EnergyUsageMelreRo?)

    /**
     * The getter requires a date, but the store method accepts a null one. Callers should not
     * expect a store with a null date to be found by a later get.
     */
    fun getHouseHoldComparison(identifier: ProductIdentifier, date: LocalDate): CachedValue<EnergyHouseHoldComparison?>?

    fun storeHouseHoldComparison(identifier: ProductIdentifier, date: LocalDate?, value: EnergyHouseHoldComparison?)

    /**
     * Forecasts take no product identifier, so one list is shared by every product.
     */
    fun getGreenEnergyForecasts(): CachedValue<List<GreenEnergyDayForecast>?>?

    fun storeGreenEnergyForecasts(value: List<GreenEnergyDayForecast>?)

    fun clear()
}
