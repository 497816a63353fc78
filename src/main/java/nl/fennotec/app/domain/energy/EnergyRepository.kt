/*
 * Declares the energy data source the energy use cases read: per-product reads of the suggestion,
 * metadata, usage, costs, price-cap figures and household comparison, the free-energy insight, and
 * the green forecasts that belong to no product. Most reads take isManualRefresh, so a
 * pull-to-refresh can pass over the cache while ordinary reads reuse it. getMelreRoDetails,
 * getTelnoRaInsight and getGreenEnergyForecasts take no such flag. The default methods only
 * forward to the abstract ones, so an implementation supplies just the abstract set. clear() drops
 * what is cached, so later reads fetch again.
 */
package nl.fennotec.app.domain.energy

import app.energy.pricing.EnergyHouseHoldComparison
import app.green.GreenEnergyDayForecast
import app.telnora.TelnoRaInsight
import energy.melrero.EnergyMelreRo
import energy4.EnergyMetaData
import energy4.EnergyMonthlyUsage
import energy4.EnergyUsageCosts
import energy4.EnergyUsageMelreRo
import energy4.EnergyUsages
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.Product
import org.joda.time.LocalDate

/**
 * Energy contract data from the energy API, cached per product. A manual refresh skips the cached
 * values and fetches new ones.
 */
interface EnergyRepository {
    /**
     * A manual refresh skips the cached suggestion and fetches a new one.
     */
    suspend fun getMonthlyAmountSuggestion(product: Product, isManualRefresh: Boolean): MonthlyAmountSuggestion

    /** The product's suggestion as it is stored, fetched first when none is stored or on a manual refresh. */
    fun observeMonthlyAmountSuggestion(product: Product, isManualRefresh: Boolean): Flow<MonthlyAmountSuggestion>

    /**
     * Dashboard metadata of the product's contract.
     */
    suspend fun getMetaData(product: Product, isManualRefresh: Boolean): EnergyMetaData

    suspend fun getMonthlyUsage(product: Product, isManualRefresh: Boolean): EnergyMonthlyUsage

    /**
     * timeUnit sets the period per returned entry: DAY, MONTH or YEAR, as getCosts and
     * getMelreRoVolume also take it.
     */
    suspend fun getUsage(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean): EnergyUsages

    suspend fun getCosts(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean): EnergyUsageCosts

    suspend fun getMelreRoDetails(product: Product): EnergyMelreRo

    suspend fun getMelreRoVolume(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean): EnergyUsageMelreRo

    /**
     * date picks the period the household comparison is made for.
     */
    suspend fun getHouseHoldComparison(product: Product, date: LocalDate, isManualRefresh: Boolean): EnergyHouseHoldComparison

    /**
     * startDate to endDate bounds the insight period; it takes no manual refresh flag.
     */
    suspend fun getTelnoRaInsight(product: Product, startDate: LocalDate, endDate: LocalDate): TelnoRaInsight

    /**
     * Takes no product, so its result cannot depend on which product is active.
     */
    suspend fun getGreenEnergyForecasts(): List<GreenEnergyDayForecast>

    /** Changes the product's monthly advance amount to [valueInMinorUnits] cents. */
    suspend fun submitMeterReading(product: Product, valueInMinorUnits: Long)

    /** The names the energy detail use cases call. */
    suspend fun fetchComparison(product: Product, date: LocalDate, isManualRefresh: Boolean) = getHouseHoldComparison(product, date, isManualRefresh)

    /**
     * Forwards to submitMeterReading with the same amount; valueInMinorUnits is in cents, so 12.50
     * euros is passed as 1250.
     */
    suspend fun updateMonthlyAmount(product: Product, valueInMinorUnits: Long) = submitMeterReading(product, valueInMinorUnits)

    suspend fun melreRoDetails(product: Product) = getMelreRoDetails(product)

    /**
     * This and the next two forward their arguments unchanged to getUsage, getCosts and
     * getMelreRoVolume.
     */
    suspend fun fetchEnergyUsages(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean) = getUsage(product, timeUnit, isManualRefresh)

    suspend fun fetchEnergyUsageCosts(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean) = getCosts(product, timeUnit, isManualRefresh)

    suspend fun fetchEnergyMelreRo(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean) = getMelreRoVolume(product, timeUnit, isManualRefresh)

    /** Forgets every cached value, so the next reads fetch again. */
    fun clear()
}
