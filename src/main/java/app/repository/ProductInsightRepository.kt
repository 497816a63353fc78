/*
 * Caches energy insight data in memory. Usage, costs, cost summaries, monthly totals, household
 * comparisons and metadata live in keyed caches, and green energy forecasts in one atomic holder.
 * Monthly amount suggestions sit in a keyed state-flow map that callers can also observe. Most
 * store methods wrap the given value, null included, in a CachedValue before writing, so a cached
 * null result is still a non-null entry. Keys pair the product with a time unit or day where the
 * data depends on one, and clear empties every store together.
 */
package app.repository

import app.cache.AtomicHolder
import app.cache.KeyedCache
import app.cache.entry.CachedValue
import app.green.GreenEnergyDayForecast
import app.energy.pricing.EnergyHouseHoldComparison
import kotlinx.coroutines.flow.update
import energy4.EnergyMetaData
import energy4.EnergyMonthlyUsage
import energy4.EnergyUsageCosts
import energy4.EnergyUsageMelreRo
import energy4.EnergyUsages
import nl.fennotec.app.domain.generic.KeyedStateFlowMap
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.ProductIdentifier
import org.joda.time.LocalDate

/**
 * All seven stores come from the constructor; clear empties each of them together with
 * suggestionCache.
 */
class ProductInsightRepository(
    private val consumptionCache: KeyedCache<Pair<ProductIdentifier, InsightTimeUnit>, CachedValue<EnergyUsageCosts?>>,
    private val usageReportCache: KeyedCache<Pair<ProductIdentifier, InsightTimeUnit>, CachedValue<EnergyUsages?>>,
    private val summaryCache: KeyedCache<ProductIdentifier, CachedValue<EnergyMonthlyUsage?>>,
    private val costSummaryCache: KeyedCache<Pair<ProductIdentifier, InsightTimeUnit>, CachedValue<EnergyUsageMelreRo?>>,
    private val dailyPricesCache: KeyedCache<Pair<ProductIdentifier, LocalDate?>, CachedValue<EnergyHouseHoldComparison?>>,
    private val productDetailsCache: KeyedCache<ProductIdentifier, CachedValue<EnergyMetaData?>>,
    private val productListHolder: AtomicHolder<CachedValue<List<GreenEnergyDayForecast>?>>,
) : EnergyCache {

    /**
     * Unlike the other caches, suggestions are stored without a CachedValue wrapper, so a null
     * suggestion is set as a plain null.
     */
    private val suggestionCache = KeyedStateFlowMap<ProductIdentifier, MonthlyAmountSuggestion?>()

//// GREEN ENERGY

    override fun storeGreenEnergyForecasts(productList: List<GreenEnergyDayForecast>?) {
        // Replaces the holder's value with a new CachedValue whatever it held before; a null list
        // is still wrapped.
        productListHolder.ref.update { CachedValue(productList) }
    }

    override fun getGreenEnergyForecasts() = productListHolder.ref.value

//// PRODUCT DETAILS

    override fun getMetaData(productIdentifier: ProductIdentifier): CachedValue<EnergyMetaData?>? {
        return productDetailsCache[productIdentifier]
    }

    override fun storeMetaData(productIdentifier: ProductIdentifier, productDetails: EnergyMetaData?) {
        // A null productDetails is cached as CachedValue(null), which differs from a product that
        // was never stored.
        productDetailsCache[productIdentifier] = CachedValue(productDetails)
    }

////  MONTHLY AMOUNT SUGGESTION

    override fun observeMonthlyAmountSuggestion(productIdentifier: ProductIdentifier) =
        suggestionCache.getFlow(productIdentifier)

    override fun storeMonthlyAmountSuggestion(productIdentifier: ProductIdentifier, suggestion: MonthlyAmountSuggestion?) {
        // Writes to the same map that observeMonthlyAmountSuggestion and
        // getMonthlyAmountSuggestion read for this product.
        suggestionCache.setValue(productIdentifier, suggestion)
    }

    override fun getMonthlyAmountSuggestion(productIdentifier: ProductIdentifier) =
        suggestionCache.getValue(productIdentifier)

//// PRODUCT TOTALS

    override fun getMonthlyUsage(productIdentifier: ProductIdentifier) =
        summaryCache[productIdentifier]

    override fun storeMonthlyUsage(productIdentifier: ProductIdentifier, summary: EnergyMonthlyUsage?) {
        // Monthly usage is keyed by product alone, so a new store replaces the previous summary
        // outright.
        summaryCache[productIdentifier] = CachedValue(summary)
    }

////  USAGE REPORT

    override fun getUsage(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit) =
        usageReportCache[productIdentifier to timeUnit]

    override fun storeUsage(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit, usages: EnergyUsages?) {
        // Usage is cached per product and time unit, so each unit is stored and replaced
        // separately; storeCosts and storeMelreRoVolume key the same way.
        usageReportCache[productIdentifier to timeUnit] = CachedValue(usages)
    }

//// CONSUMPTION

    override fun getCosts(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit) =
        consumptionCache[productIdentifier to timeUnit]

    override fun storeCosts(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit, usageCosts: EnergyUsageCosts?) {
        consumptionCache[productIdentifier to timeUnit] = CachedValue(usageCosts)
    }

////  COST SUMMARY

    override fun getMelreRoVolume(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit): CachedValue<EnergyUsageMelreRo?>? {
        // Returns the entry written by storeMelreRoVolume for the same product and time unit.
        return costSummaryCache[productIdentifier to timeUnit]
    }

    override fun storeMelreRoVolume(productIdentifier: ProductIdentifier, timeUnit: InsightTimeUnit, costSummary: EnergyUsageMelreRo?) {
        costSummaryCache[productIdentifier to timeUnit] = CachedValue(costSummary)
    }

////  DAILY PRICE COMPARISON

    override fun getHouseHoldComparison(productIdentifier: ProductIdentifier, from: LocalDate): CachedValue<EnergyHouseHoldComparison?>? {
        // Looks up the pair written by storeHouseHoldComparison with the same product and day.
        return dailyPricesCache[productIdentifier to from]
    }

    override fun storeHouseHoldComparison(productIdentifier: ProductIdentifier, day: LocalDate?, prices: EnergyHouseHoldComparison?) {
        // A null day forms its own key when paired with the product.
        dailyPricesCache[productIdentifier to day] = CachedValue(prices)
    }

////  CLEAR

    override fun clear() {
        // Clears the six keyed caches, the suggestion map and the forecast holder, so no product's
        // insight data remains; none of these steps depends on another's order.
        costSummaryCache.clear()
        consumptionCache.clear()
        usageReportCache.clear()
        summaryCache.clear()
        suggestionCache.clear()
        dailyPricesCache.clear()
        productDetailsCache.clear()
        productListHolder.clear()
    }
}
