/*
 * Serves energy usage-and-cost overviews, the list of selectable periods and the latest dashboard
 * figures for a product, reading each from the cache repository first and falling back to the
 * remote API. Each public getter asks the cache, passing the caller's allowStale flag. When that
 * yields nothing, it calls a private fetch-and-store method that queries the API, maps the
 * response into domain models with PeriodMapper and EnergyUsageMapper, writes the result back into
 * the cache and returns it. Because every fetch writes before returning, a later call with the
 * same key can be answered from the cache. The time unit decides which CostPeriods and
 * UsageSummary variant is built, and unitName turns it into the string the API takes.
 */
package nl.fennotec.app.data.product.energy

import androidx.compose.animation.core.t0_2
import app.cache.entry.CachedValue
import app.energy.costs.CostPeriod
import app.energy.costs.CostPeriods
import energy4.EnergyOverviewPeriod
import app.mapper.EnergyUsageMapper
import app.mapper.PeriodMapper
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.model.EnergyProduct
import app.energy.overview.EnergyUsageCostsOverview
import app.domain.feedback.Product
import app.energy2.EnergyApi
import repository.UsageCostRepository
import app.repository.OverviewRepository
import energyusage.UsagePeriod
import energyusage.UsageSummary

/**
 * Cache-first implementation of [UsageCostRepository] that delegates to the
 * underlying [EnergyApi] only when the cached data is missing or stale.
 */
class CachedEnergyUsageCostsRepository(private val remoteApi: EnergyApi, private val cache: OverviewRepository) : UsageCostRepository {
    /**
     * Returns the cached list when the cache holds an entry for this product and period and
     * getValueIfValid accepts it under allowStale; a null at either step sends the request to the
     * API.
     */
    override suspend fun getUsageCostsOverviews(
        product: Product,
        period: EnergyOverviewPeriod,
        allowStale: Boolean,
    ): List<EnergyUsageCostsOverview> {
        val productId = product.identifier
        // The early return inside let skips the fetch; a null lookup or a null from
        // getValueIfValid falls through to the network call below.
        cache.getUsageCostsOverviews(productId, period)?.getValueIfValid(allowStale)?.let { return it }
        return fetchAndStoreAllDynamicPricingUsageCosts(
            product,
            period,
        )
    }

    override suspend fun getUsageCostsPeriods(
        product: Product,
        allowStale: Boolean,
        unit: EnergyOverviewTimeUnit,
    ): List<EnergyOverviewPeriod> {
        val productId = product.identifier
        // Same cache-then-fetch pattern as the overviews, but the cache key is the unit instead of
        // a period.
        cache.getUsageCostsPeriods(productId, unit)?.getValueIfValid(allowStale)?.let { return it }
        return fetchAndStorePeriods(product, unit)
    }

    /**
     * This cache entry is keyed only by product identifier, and a miss always fetches with the
     * Daily unit, so an overview built here holds DailyUsage and CostPeriods.Daily, or nulls.
     */
    override suspend fun getLatestUsageCost(product: EnergyProduct, allowStale: Boolean): EnergyUsageCostsOverview {
        cache.getLatestUsageCost(product.identifier)?.getValueIfValid(allowStale)?.let { return it }
        val overview = fetchAndStoreTopicalDynamicPricingUsageCosts(
            product = product,
            unit = EnergyOverviewTimeUnit.Daily,
        )
        return overview
    }

    /**
     * Builds one EnergyUsageCostsOverview per entry in the response's overviewPeriods, in response
     * order, pairing a cost view and a usage view of the same unit. latestUsageCost is left null
     * because this response carries no last-day figure. An empty overviewPeriods yields an empty
     * list, which is still cached.
     */
    private suspend fun fetchAndStoreAllDynamicPricingUsageCosts(
        product: Product,
        period: EnergyOverviewPeriod,
    ): List<EnergyUsageCostsOverview> {
        // Start and end are sent as date strings, so any time of day on the period bounds is
        // dropped before the request.
        val apiResponse = remoteApi.getUsageCostDetails(
            product.identifier.productId,
            period.unit.unitName(),
            period.start.toLocalDate().toString(),
            period.end.toLocalDate().toString(),
        )

        val overviews = apiResponse.overviewPeriods.map { overviewPeriod ->
            EnergyUsageCostsOverview(
                costsOverview = when (period.unit) {
                    // Every cost branch reads the total from overviewPeriodTotal via toDayRecord,
                    // whatever the unit; only the per-entry mapping and the date labels differ.
                    EnergyOverviewTimeUnit.Hourly -> {
                        // An hourly overview covers one date, taken from the total's periodFrom,
                        // with each sub-period mapped as a time range.
                        CostPeriods.Hourly(
                            costs = with(PeriodMapper) { overviewPeriod.overviewPeriodTotal.toDayRecord() },
                            date = overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate(),
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                with(PeriodMapper) { it.toTimeRangeRecord() }
                            },
                        )
                    }

                    EnergyOverviewTimeUnit.Daily -> {
                        // Each daily entry is wrapped with its own date from periodFrom, while the
                        // month label comes from t0_2.c applied to the total's start date.
                        CostPeriods.Daily(
                            costs = with(PeriodMapper) { overviewPeriod.overviewPeriodTotal.toDayRecord() },
                            month = t0_2.c(overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate()),
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                CostPeriod.Day(
                                    costs = with(PeriodMapper) { it.toDayRecord() },
                                    date = it.periodFrom.toLocalDate(),
                                )
                            },
                        )
                    }

                    // A weekly span can cross a month boundary, so both ends are labelled:
                    // fromMonth from the total's periodFrom and toMonth from its periodTo.
                    EnergyOverviewTimeUnit.Weekly -> CostPeriods.Weekly(
                        costs = with(PeriodMapper) { overviewPeriod.overviewPeriodTotal.toDayRecord() },
                        fromMonth = t0_2.c(overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate()),
                        toMonth = t0_2.c(overviewPeriod.overviewPeriodTotal.periodTo.toLocalDate()),
                        periods = overviewPeriod.usageCostsPerPeriod.map {
                            with(PeriodMapper) { it.toWeekRecord() }
                        },
                    )

                    // Monthly overviews are labelled by the year of the total's start, so a total
                    // reaching into the next year is still filed under the first.
                    EnergyOverviewTimeUnit.Monthly -> CostPeriods.Monthly(
                        costs = with(PeriodMapper) { overviewPeriod.overviewPeriodTotal.toDayRecord() },
                        year = overviewPeriod.overviewPeriodTotal.periodFrom.year,
                        periods = overviewPeriod.usageCostsPerPeriod.map {
                            with(PeriodMapper) { it.toMonthRecord() }
                        },
                    )
                },
                usageOverview = when (period.unit) {
                    // The usage side repeats the cost side's choice on period.unit, so both views
                    // of one overview always share a unit; the total becomes usage via
                    // toEnergyUsage.
                    EnergyOverviewTimeUnit.Hourly -> {
                        UsageSummary.HourlyUsage(
                            usage = with(EnergyUsageMapper) { overviewPeriod.overviewPeriodTotal.toEnergyUsage() },
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                with(EnergyUsageMapper) { it.toTimeRangeEnergyUsage() }
                            },
                            date = overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate(),
                        )
                    }

                    EnergyOverviewTimeUnit.Daily -> {
                        UsageSummary.DailyUsage(
                            usage = with(EnergyUsageMapper) { overviewPeriod.overviewPeriodTotal.toEnergyUsage() },
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                // As on the cost side, each daily usage entry keeps the date of
                                // its own periodFrom.
                                UsagePeriod.DayPeriod(
                                    usage = with(EnergyUsageMapper) { it.toEnergyUsage() },
                                    date = it.periodFrom.toLocalDate(),
                                )
                            },
                            month = t0_2.c(overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate()),
                        )
                    }

                    EnergyOverviewTimeUnit.Weekly -> {
                        UsageSummary.WeeklyUsage(
                            usage = with(EnergyUsageMapper) { overviewPeriod.overviewPeriodTotal.toEnergyUsage() },
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                with(EnergyUsageMapper) { it.toWeekEnergyUsage() }
                            },
                            fromMonth = t0_2.c(overviewPeriod.overviewPeriodTotal.periodFrom.toLocalDate()),
                            toMonth = t0_2.c(overviewPeriod.overviewPeriodTotal.periodTo.toLocalDate()),
                        )
                    }

                    EnergyOverviewTimeUnit.Monthly -> {
                        UsageSummary.MonthlyUsage(
                            usage = with(EnergyUsageMapper) { overviewPeriod.overviewPeriodTotal.toEnergyUsage() },
                            periods = overviewPeriod.usageCostsPerPeriod.map {
                                with(EnergyUsageMapper) { it.toMonthEnergyUsage() }
                            },
                            year = overviewPeriod.overviewPeriodTotal.periodFrom.year,
                        )
                    }
                },
                latestUsageCost = null,
            )
        }

        // Written under the same product and period that getUsageCostsOverviews reads at its
        // start, so a repeat call can be served from the cache.
        cache.putUsageCostsOverviews(product.identifier, period, CachedValue(overviews))
        return overviews
    }

    /**
     * Every returned period carries the requested unit rather than one read from the response, and
     * start and end are copied unchanged.
     */
    private suspend fun fetchAndStorePeriods(
        product: Product,
        unit: EnergyOverviewTimeUnit,
    ): List<EnergyOverviewPeriod> {
        val apiResponse = remoteApi.getUsageCostPeriods(product.identifier.productId, unit.unitName())
        val periods = apiResponse.periods.map { period ->
            EnergyOverviewPeriod(
                unit = unit,
                start = period.start,
                end = period.end,
            )
        }

        // Cached under the same product and unit key that getUsageCostsPeriods reads.
        cache.putUsageCostsPeriods(product.identifier, unit, CachedValue(periods))
        return periods
    }

    /**
     * Builds the dashboard overview from getDashboardUsageCosts. The per-day list feeds both the
     * usage and cost views for the given unit, and the last-day figure becomes latestUsageCost.
     * Totals are null in every branch because this response supplies only the individual entries.
     */
    private suspend fun fetchAndStoreTopicalDynamicPricingUsageCosts(
        product: EnergyProduct,
        unit: EnergyOverviewTimeUnit,
    ): EnergyUsageCostsOverview {
        val apiResponse = remoteApi.getDashboardUsageCosts(product.identifier.productId)

        // A null list and an empty list both become null here, so the first() and last() calls
        // below only ever run on a non-empty list; with no entries, both views end up null.
        val usagePeriods = apiResponse.usageCostsPerDay?.takeIf { it.isNotEmpty() }

        val usageSummaryPeriod = usagePeriods?.let {
            when (unit) {
                // The hourly date is read from the first entry only.
                EnergyOverviewTimeUnit.Hourly -> {
                    UsageSummary.HourlyUsage(
                        usage = null,
                        periods = it.map { usageCostsPerDay ->
                            with(EnergyUsageMapper) { usageCostsPerDay.toTimeRangeEnergyUsage() }
                        },
                        date = it.first().periodFrom.toLocalDate(),
                    )
                }

                EnergyOverviewTimeUnit.Daily -> {
                    UsageSummary.DailyUsage(
                        usage = null,
                        periods = it.map { usageCostsPerDay ->
                            UsagePeriod.DayPeriod(
                                usage = with(EnergyUsageMapper) { usageCostsPerDay.toEnergyUsage() },
                                date = usageCostsPerDay.periodFrom.toLocalDate(),
                            )
                        },
                        month = t0_2.c(it.first().periodFrom.toLocalDate()),
                    )
                }

                // Weekly labels run from the first entry's periodFrom to the last entry's
                // periodTo, so they follow response order: with two entries, fromMonth comes from
                // entry one and toMonth from entry two.
                EnergyOverviewTimeUnit.Weekly -> {
                    UsageSummary.WeeklyUsage(
                        usage = null,
                        periods = it.map { usageCostsPerDay ->
                            with(EnergyUsageMapper) { usageCostsPerDay.toWeekEnergyUsage() }
                        },
                        fromMonth = t0_2.c(it.first().periodFrom.toLocalDate()),
                        toMonth = t0_2.c(it.last().periodTo.toLocalDate()),
                    )
                }

                // Monthly dashboard usage is labelled by the year of the first entry.
                EnergyOverviewTimeUnit.Monthly -> {
                    UsageSummary.MonthlyUsage(
                        usage = null,
                        periods = it.map { usageCostsPerDay ->
                            with(EnergyUsageMapper) { usageCostsPerDay.toMonthEnergyUsage() }
                        },
                        year = it.first().periodFrom.year,
                    )
                }
            }
        }

        // Mirrors the usage block above over the same list, so the cost and usage views are either
        // both present with the same unit or both null.
        val usageCostsPeriod = usagePeriods?.let { periods ->
            when (unit) {
                EnergyOverviewTimeUnit.Hourly -> {
                    CostPeriods.Hourly(
                        costs = null,
                        date = periods.first().periodFrom.toLocalDate(),
                        periods = periods.map { topicalUsageCostPerTimeRange ->
                            with(PeriodMapper) { topicalUsageCostPerTimeRange.toTimeRangeRecord() }
                        },
                    )
                }

                EnergyOverviewTimeUnit.Daily -> {
                    CostPeriods.Daily(
                        costs = null,
                        month = t0_2.c(periods.first().periodFrom.toLocalDate()),
                        periods = periods.map { topicalUsageCostPerDay ->
                            CostPeriod.Day(
                                costs = with(PeriodMapper) { topicalUsageCostPerDay.toDayRecord() },
                                date = topicalUsageCostPerDay.periodFrom.toLocalDate(),
                            )
                        },
                    )
                }

                EnergyOverviewTimeUnit.Weekly -> {
                    CostPeriods.Weekly(
                        costs = null,
                        fromMonth = t0_2.c(periods.first().periodFrom.toLocalDate()),
                        toMonth = t0_2.c(periods.last().periodTo.toLocalDate()),
                        periods = periods.map { topicalUsageCostPerDay ->
                            with(PeriodMapper) { topicalUsageCostPerDay.toWeekRecord() }
                        },
                    )
                }

                EnergyOverviewTimeUnit.Monthly -> {
                    CostPeriods.Monthly(
                        costs = null,
                        year = periods.first().periodFrom.year,
                        periods = periods.map { topicalUsageCostPerMonth ->
                            with(PeriodMapper) { topicalUsageCostPerMonth.toMonthRecord() }
                        },
                    )
                }
            }
        }

        // Independent of the per-day list: a response with an empty list but a last-day figure
        // still yields an overview with only latestUsageCost set.
        val usageCostsLastDay = apiResponse.usageCostsLastDay?.let {
            with(PeriodMapper) { it.toDayRecord() }
        }

        val overview = EnergyUsageCostsOverview(
            costsOverview = usageCostsPeriod,
            usageOverview = usageSummaryPeriod,
            latestUsageCost = usageCostsLastDay,
        )

        // The overview is cached even when all three parts are null, so an empty dashboard
        // response is also reused by later calls that accept the entry.
        cache.putLatestUsageCost(product.identifier, CachedValue(overview))
        return overview
    }

}

// Unit name as expected by the usage costs API.
fun EnergyOverviewTimeUnit.unitName(): String = when (this) {
    // Example: a Weekly period is sent to getUsageCostDetails and getUsageCostPeriods as the unit
    // string "Week".
    EnergyOverviewTimeUnit.Hourly -> "Hour"
    EnergyOverviewTimeUnit.Daily -> "Day"
    EnergyOverviewTimeUnit.Weekly -> "Week"
    EnergyOverviewTimeUnit.Monthly -> "Month"
}
