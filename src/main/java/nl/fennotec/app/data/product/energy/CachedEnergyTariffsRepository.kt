/*
 * Serves energy tariffs for a product, looking in a day-keyed cache first and calling the energy
 * API only when the cache has no entry or getValueIfValid returns null. Each fetch path maps the
 * API response into TariffPeriod or EnergyTariffDay values, wraps them in a CachedValue and saves
 * them before returning. The next read of the same kind can then be answered from the cache.
 */
package nl.fennotec.app.data.product.energy

import app.cache.entry.CachedValue
import logging.Logger
import app.mapper.ReadingMapper
import app.energy2.EnergyApi
import nl.fennotec.app.domain.product.model.EnergyProduct
import app.domain.feedback.Product
import repository.TariffRepository
import app.repository.DayRepository
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod

/**
 * Tariff repository that serves tariffs from the local cache and falls back to fetching them
 * from the API, storing the fetched tariffs in the cache.
 */
class CachedEnergyTariffsRepository(
    val api: EnergyApi,
    val cache: DayRepository,
) : TariffRepository {
    /**
     * checkExpiry goes straight to getValueIfValid. A missing cache entry or a null result from it
     * both lead to a fresh fetch, which also replaces the cached value.
     */
    override suspend fun getTopicalTariffs(
        product: EnergyProduct,
        checkExpiry: Boolean,
    ): TariffPeriod.TariffSummaryPeriod.TopicalPeriod =
        cache.getTopicalTariffs(product.identifier)?.getValueIfValid(checkExpiry)
            ?: fetchAndStoreTopicalDynamicPricingTariffs(product)

    override suspend fun getAllTariffs(
        day: EnergyTariffDay,
        product: Product,
        checkExpiry: Boolean,
    ): List<TariffPeriod> =
        cache.getAllTariffs(
            day = day,
            identifier = product.identifier,
        )?.getValueIfValid(checkExpiry)
            ?: fetchAndStoreAllTariffs(day, product)

    /**
     * Unlike the other two reads, this one always passes true, so the expiry check cannot be
     * turned off by the caller.
     */
    override suspend fun getTariffDays(product: Product): List<EnergyTariffDay> =
        cache.getTariffDays(product.identifier)?.getValueIfValid(true) ?: fetchAndStoreTariffDays(
            product,
        )

    suspend fun fetchAndStoreAllTariffs(
        day: EnergyTariffDay,
        product: Product,
    ): List<TariffPeriod> {
        // Only the date parts of the day's bounds are sent, as LocalDate.toString gives them in
        // yyyy-MM-dd form. Any time of day on start or end is dropped.
        val start = day.start.toLocalDate().toString()
        val end = day.end.toLocalDate().toString()
        val response =
            api.getHourlyTariffDetails(product.identifier.productId, start, end)

        val tariffs =
            response.tariffDays.mapNotNull { tariff ->
                if (tariff.averageElectricityTariff == null && (tariff.electricityTariffs ?: emptyList()).isEmpty() &&
                    (tariff.gasTariffs ?: emptyList()).isEmpty()
                ) {
                    // A day counts as empty only when the average electricity tariff is null and
                    // the electricity and gas lists are both null or empty. The reason is
                    // lowercased before matching, so differences in case do not matter.
                    when (tariff.reasonNoTariffs.lowercase()) {
                        "hourlytariffsnotapplicable" ->
                            return@mapNotNull TariffPeriod.PreStartPeriod(tariff.dateTime.toLocalDate())
                        "hourlytariffsnotfound" ->
                            return@mapNotNull TariffPeriod.FuturePeriod(tariff.dateTime.toLocalDate())
                        else -> {
                            // Empty days with any other reason are logged and dropped by
                            // mapNotNull. The result can then hold fewer entries than
                            // response.tariffDays.
                            Logger.log("Tariffs response has no data and unrecognized reason: ${tariff.reasonNoTariffs}")
                            return@mapNotNull null
                        }
                    }
                }
                // A day with any data becomes a details period. Parts missing from the response
                // stay null instead of failing the whole mapping.
                TariffPeriod.TariffSummaryPeriod.DetailsPeriod(
                    date = tariff.dateTime.toLocalDate(),
                    averageElectricityTariff = tariff.averageElectricityTariff?.let {
                        with(ReadingMapper) { it.toReading() }
                    },
                    preSixAmGasTariff = tariff.gasTariffs?.firstOrNull {
                        // The gas tariff whose period ends at hour 6 is the pre-six-am value, and
                        // the one starting at hour 6 is the post-six-am value. If several match,
                        // the first is used; if none match, the value is null.
                        it.periodTo.hourOfDay == 6
                    }?.let {
                        with(ReadingMapper) { it.toReading() }
                    },
                    postSixAmGasTariff = tariff.gasTariffs?.firstOrNull {
                        it.periodFrom.hourOfDay == 6
                    }?.let {
                        with(ReadingMapper) { it.toReading() }
                    },
                    electricityTariffPeriods = tariff.electricityTariffs?.map { with(ReadingMapper) { it.toReading() } },
                )
            }

        // The filtered list is cached even when it is empty.
        cache.saveAllTariffs(
            day = day,
            identifier = product.identifier,
            value = CachedValue(tariffs),
        )
        return tariffs
    }

    suspend fun fetchAndStoreTariffDays(product: Product): List<EnergyTariffDay> =
        api.getAvailableDaysHourlyTariffs(product.identifier.productId, true).tariffDays.map {
            // reasonNoTariffs is copied unchanged, so callers can see why a day lacks tariffs.
            EnergyTariffDay(
                start = it.start,
                end = it.end,
                reasonNoTariffs = it.reasonNoTariffs,
            )
        }.also { days ->
            cache.saveTariffDays(product.identifier, CachedValue(days))
        }

    suspend fun fetchAndStoreTopicalDynamicPricingTariffs(
        product: EnergyProduct,
    ): TariffPeriod.TariffSummaryPeriod.TopicalPeriod {
        val response =
            api.getDashboardHourlyTariff(product.identifier.productId)
        // This uses the same gas split as fetchAndStoreAllTariffs. The average electricity tariff,
        // though, is mapped with toAmount rather than toReading.
        return TariffPeriod.TariffSummaryPeriod.TopicalPeriod(
            date = response.dateTime.toLocalDate(),
            averageElectricityTariff = response.averageElectricityTariff?.let { with(ReadingMapper) { it.toAmount() } },
            preSixAmGasTariff = response.gasTariffs?.firstOrNull {
                it.periodTo.hourOfDay == 6
            }?.let {
                with(ReadingMapper) { it.toReading() }
            },
            postSixAmGasTariff = response.gasTariffs?.firstOrNull {
                it.periodFrom.hourOfDay == 6
            }?.let {
                with(ReadingMapper) { it.toReading() }
            },
            electricityTariffPeriods = response.electricityTariffs?.map { with(ReadingMapper) { it.toReading() } },
        ).also { period ->
            cache.saveTopicalTariffs(product.identifier, CachedValue(period))
        }
    }
}
