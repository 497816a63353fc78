/*
 * Serves energy data for a product through EnergyRepository by reading from EnergyCache first and
 * falling back to EnergyApi. Each cached getter asks the cache for a value keyed by the product
 * identifier, plus the time unit or date where the data depends on them. When the cache yields
 * nothing usable, the getter calls the matching fetchAndStore method. That method calls the api,
 * maps the response into domain models, writes the result to the cache and returns it. Melrero
 * details and TelnoRa insights always go straight to the api and are not cached.
 */
package nl.fennotec.app.data.product.energy

import androidx.activity.y_2
import com.google.gson.internal.a_2
import app.energy2.EnergyApi
import app.repository.EnergyCache
import energy4.EnergyMetaData
import energy4.EnergyMonthlyUsage
import energy4.EnergyUsageCosts
import energy4.EnergyUsageMelreRo
import energy4.EnergyUsages
import energymapper.TelnoRaPeriodComparator
import energy.contract.MetaDataMapper
import nl.fennotec.app.domain.energy.EnergyRepository
import app.telnora.TelnoRaInsight
import app.telnora.TelnoRaInsightPeriod
import app.green.GreenEnergyDayForecast
import app.green.GreenEnergyForecastItem
import greenforecast.ForecastMapper
import app.energy.pricing.Electricity
import app.energy.pricing.EnergyHouseHoldComparison
import app.energy.pricing.Gas
import app.energy.request.EnergyMonthlyAmountRequest
import energy.usage.ConsumptionExtractor
import energy.usage.ConsumptionOrDispatchFunction
import energy.usage.ProductionOrDispatchFunction
import energy.melrero.EnergyMelreRo
import energy.melrero.model.EnergyMelreRoResponse
import energy.melrero.model.MelreRoAggregator
import energy.volume.dailyVolumes
import app.domain.feedback.Product
import usagemapper.UsageMapper
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyElectricityHouseHoldComparisonType
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyGasHouseHoldComparisonType
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState
import nl.fennotec.app.domain.product.model.EnergyProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.math.BigDecimal
import java.util.Locale

/**
 * Depends only on its four constructor collaborators and holds no state of its own, so all caching
 * lives in cache. A value written by a fetchAndStore method is what later getters and observers
 * read back.
 */
class CachedEnergyRepository(val api: EnergyApi, val cache: EnergyCache, val metaDataMapper: MetaDataMapper, val forecastMapper: ForecastMapper) : EnergyRepository {

    override suspend fun getMonthlyAmountSuggestion(product: Product, isManualRefresh: Boolean): MonthlyAmountSuggestion {

        // On a manual refresh, takeIf discards whatever the cache holds, so the api is always
        // called. Otherwise the api is called only when the cache has no suggestion for this
        // product.
        return cache.getMonthlyAmountSuggestion(product.identifier).takeIf { !isManualRefresh } ?: fetchAndStoreMonthlyAmountSuggestion(product)
    }


    override fun clear() {
        // Drops every cached value, so the next call to each getter goes to the api.
        cache.clear()
    }

    /**
     * The returned flow fetches lazily, and nothing is requested until a collector starts.
     */
    override fun observeMonthlyAmountSuggestion(product: Product, isManualRefresh: Boolean): Flow<MonthlyAmountSuggestion> {
        val identifier = product.identifier
        // filterNotNull hides the empty state while no suggestion is stored, so collectors first
        // see a value once the fetch below has written one.
        return cache.observeMonthlyAmountSuggestion(identifier)
            .filterNotNull()
            .onStart {
                // This runs in onStart, before the cache flow is collected. The fetch therefore
                // happens once per collection, and only if nothing is cached or a manual refresh
                // was asked for. If the fetch throws, the flow ends with that error.
                if (cache.getMonthlyAmountSuggestion(identifier) == null || isManualRefresh) {
                    fetchAndStoreMonthlyAmountSuggestion(product)
                }
            }
    }

    /**
     * Turns the time unit into the lowercase text passed to the usage, volume and cost api calls.
     * For example, MONTH becomes "month".
     */
    fun InsightTimeUnit.toApiString() = when (this) {
        InsightTimeUnit.DAY -> "day"
        InsightTimeUnit.MONTH -> "month"
        InsightTimeUnit.YEAR -> "year"
    }

    /**
     * Maps the api's dashboard state text to State. Matching is case-sensitive, and any other
     * text, such as "ok", yields null.
     */
    private fun String.toState(): State? {
        return when (this) {
            "Ok" -> State.Okay
            "NonSmartMeter" -> State.NonSmartMeter
            "NotEnoughData" -> State.NotEnoughData
            "NoMandate" -> State.NoMandate
            "VariableContract" ->  State.VariableContract
            else -> null
        }
    }

    override suspend fun getUsage(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean): EnergyUsages {
        // The cache is keyed by product and time unit, so day, month and year usages are stored
        // and refreshed separately.
        return cache.getUsage(product.identifier, timeUnit)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreUsage(product = product, unit = timeUnit)
    }

    suspend fun fetchAndStoreUsage(
        product: Product,
        unit: InsightTimeUnit,
    ): EnergyUsages {
        // A single api response feeds all three series below, so the three lists always come from
        // the same fetch.
        val energyUsageResponse = api.getUsage(product.identifier.productId, unit.toApiString())

        // The same connections are mapped three times, once per product code and type. Gas is only
        // read for "LVR", while electricity is read for both "LVR" and "TLV".
        val usages = EnergyUsages(
            electricityUsages = UsageMapper.map(
                "ELK",
                type = "LVR",
                connections = energyUsageResponse.energyConnections
            ),
            electricityReturns = UsageMapper.map(
                "ELK",
                type = "TLV",
                connections = energyUsageResponse.energyConnections
            ),
            gasUsages = UsageMapper.map(
                "GAS",
                type = "LVR",
                connections = energyUsageResponse.energyConnections
            )
        )
        // Stored under the same product and unit key that getUsage reads.
        cache.storeUsage(product.identifier, unit, usages)
        return usages
    }

    suspend fun fetchAndStoreMonthlyAmountSuggestion(product: Product): MonthlyAmountSuggestion {
        // Amounts are converted to minor units with MoneyConverter. The advisory amount is
        // optional and stays null when the response has none.
        val monthlyAmountResponse = api.getMonthlyAmount(product.identifier.productId)
        // The with block puts toMinorUnits in scope for the constructor arguments.
        val suggestion = with(MoneyConverter) {
            MonthlyAmountSuggestion(
                minimumAdvanceInCents = toMinorUnits(monthlyAmountResponse.minimumAdvanceAmount),
                maximumAdvanceInCents = toMinorUnits(monthlyAmountResponse.maximumAdvanceAmount),
                currentAdvanceInCents = toMinorUnits(monthlyAmountResponse.currentAdvanceAmount.amount),
                advisedAdvanceInCents = monthlyAmountResponse.advisoryAdvanceAmount?.let { toMinorUnits(it) },
                shouldShowAdvice = monthlyAmountResponse.showAdvice,
                adviseDirection = when (monthlyAmountResponse.advisoryAdvanceAmountDirection?.lowercase(
                    Locale.ROOT)) {
                    "advicetolower" -> MonthlyAmountSuggestion.AdviseDirection.AdvisedToLower
                    "advicetoraise" ->  MonthlyAmountSuggestion.AdviseDirection.AdvisedToRaise
                    "advicetokeep" -> MonthlyAmountSuggestion.AdviseDirection.AdvisedToKeep
                    else ->  null
                },
                dateAdvisoryAmountCalculated = monthlyAmountResponse.dateAdvisoryAmountCalculated,
                endDateSettlementPeriod = monthlyAmountResponse.endDateSettlementPeriod,
                remainingNumberOfAdvanceInvoices = monthlyAmountResponse.remainingNumberOfAdvanceInvoices,
                totalExpectedUsageGas = monthlyAmountResponse.totalExpectedUsageGas?.let { BigDecimal(it.toString()) },
                totalExpectedUsageElec = monthlyAmountResponse.totalExpectedUsageElectricity?.let { BigDecimal(it.toString()) },
            )
        }
        // Written before returning, which also emits the new value to collectors of
        // observeMonthlyAmountSuggestion.
        cache.storeMonthlyAmountSuggestion(
            identifier = product.identifier,
            value = suggestion
        )
        return suggestion
    }

    suspend fun fetchAndStoreMonthlyUsage(product: Product): EnergyMonthlyUsage {
        // If monthlyUsages is absent, all three series below are null, but the date is still set.
        val usageResponse = api.getMonthlyUsage(product.identifier.productId)
        // Monthly figures per product type (ELK/GAS) and usage type (LVR/TLV)
        val monthlyUsage = EnergyMonthlyUsage(
            // Without a reading date the figures count for the current month.
            date = usageResponse.usage.lastReadingDate ?: LocalDate.now(),
            energyUsage = usageResponse.usage.monthlyUsages?.let {
                // Electricity "LVR" figures are extracted with ConsumptionExtractor.
                y_2.e(it, "ELK", "LVR", ConsumptionExtractor())
            },
            energyReturn = usageResponse.usage.monthlyUsages?.let {
                // Electricity "TLV" figures are extracted with ProductionOrDispatchFunction.
                y_2.e(it, "ELK", "TLV", ProductionOrDispatchFunction())
            },
            gasUsage = usageResponse.usage.monthlyUsages?.let {
                // Gas "LVR" figures are extracted with ConsumptionOrDispatchFunction.
                y_2.e(it, "GAS", "LVR", ConsumptionOrDispatchFunction())
            }
        )
        cache.storeMonthlyUsage(product.identifier, monthlyUsage)
        return monthlyUsage
    }

    suspend fun fetchAndStoreHouseHoldComparison(
        product: Product,
        date: LocalDate,
    ): EnergyHouseHoldComparison {
        // The date is sent in its toString form and also becomes part of the cache key, so each
        // requested date is stored separately.
        val response = api.getHouseholdUsage(product.identifier.productId, date.toString())
        // "CurrentUsage" and "LastYearUsage" appear in both lists and map to the gas or
        // electricity type depending on productType. Any unlisted usageType throws
        // IllegalArgumentException. That aborts the whole comparison, so nothing is cached.
        val householdComparison = EnergyHouseHoldComparison(
            date = date,
            gasUsages = response.houseHoldUsages.filter { it.productType == "GAS" }.flatMap { houseHoldUsage ->
                houseHoldUsage.usages.map { energyUsage ->
                    Gas(
                        usage = BigDecimal(energyUsage.monthlyUsage.toString()),
                        type = when (energyUsage.usageType) {
                            "DetachedHouse" -> EnergyGasHouseHoldComparisonType.DetachedHouse
                            "SemiDetachedHouse" -> EnergyGasHouseHoldComparisonType.SemiDetachedHouse
                            "CornerHouse" -> EnergyGasHouseHoldComparisonType.CornerHouse
                            "TerracedHouse" -> EnergyGasHouseHoldComparisonType.TerracedHouse
                            "Flat" -> EnergyGasHouseHoldComparisonType.Flat
                            "CurrentUsage" -> EnergyGasHouseHoldComparisonType.CurrentGasUsage
                            "LastYearUsage" -> EnergyGasHouseHoldComparisonType.LastYearGasUsage
                            else -> throw IllegalArgumentException("Unknown gas usage type")
                        }
                    )
                }
            },
            electricityUsages = response.houseHoldUsages.filter { it.productType == "ELK" }.flatMap {houseHoldUsage ->
                houseHoldUsage.usages.map { energyUsage ->
                    Electricity(
                        usage = BigDecimal(energyUsage.monthlyUsage.toString()),
                        type = when (energyUsage.usageType) {
                            "OnePerson" -> EnergyElectricityHouseHoldComparisonType.OnePerson
                            "LastYearUsage" -> EnergyElectricityHouseHoldComparisonType.LastYearElectricityUsage
                            "ThreePersons" -> EnergyElectricityHouseHoldComparisonType.ThreePersons
                            "FourPersons" -> EnergyElectricityHouseHoldComparisonType.FourPersons
                            "FivePersons" -> EnergyElectricityHouseHoldComparisonType.FivePersons
                            "TwoPersons" -> EnergyElectricityHouseHoldComparisonType.TwoPersons
                            "CurrentUsage" -> EnergyElectricityHouseHoldComparisonType.CurrentElectricityUsage
                            else -> throw IllegalArgumentException("Unknown electricity usage type")
                        }
                    )
                }
            }
        )
        // Stored under the same product and date key that getHouseHoldComparison reads.
        cache.storeHouseHoldComparison(product.identifier, date, householdComparison)
        return householdComparison
    }

    suspend fun fetchAndStoreMelreRoVolume(product: Product, unit: InsightTimeUnit): EnergyUsageMelreRo {
        // Electricity and gas volumes are both taken from one response, selected by product type.
        val volumeResponse = api.getMelreRoVolume(product.identifier.productId, unit.toApiString())
        val melreRoVolume = EnergyUsageMelreRo(
            electricityMelreRoVolumes = dailyVolumes(response = volumeResponse, productType = "ELK"),
            gasMelreRoVolumes = dailyVolumes(response = volumeResponse, productType = "GAS")
        )
        // Cached per product and time unit, matching getMelreRoVolume.
        cache.storeMelreRoVolume(product.identifier, unit, melreRoVolume)
        return melreRoVolume
    }

    override suspend fun getMelreRoDetails(product: Product): EnergyMelreRo {
        // This getter has no cache step and calls the api on every call.
        val energyMelreRoResponse: EnergyMelreRoResponse = api.getMelrero(product.identifier.productId)
        val energyMelreRo =
            EnergyMelreRo(
                gasMelreRoItem = energyMelreRoResponse.melreRoInfo.connections?.let {
                    MelreRoAggregator.aggregate(
                        "GAS",
                        connections = it
                    )
                },
                energyMelreRoItem = energyMelreRoResponse.melreRoInfo.connections?.let {
                    MelreRoAggregator.aggregate(
                        "ELK",
                        connections = it
                    )
                },
                state = energyMelreRoResponse.melreRoInfo.state?.let {
                       // Only three state texts are recognised here. Others, including
                       // "NotEnoughData" and "VariableContract" that toState accepts, give null.
                       when(it) {
                            "NonSmartMeter" -> MelreRoState.NON_SMART_METER
                            "Ok" -> MelreRoState.OKAY
                            "NoMandate" -> MelreRoState.NO_MANDATE
                            else -> null
                        }
                },
                startDate = energyMelreRoResponse.melreRoInfo.startDate,
                endDate = energyMelreRoResponse.melreRoInfo.endDate,
                lastActualUsageDate = energyMelreRoResponse.melreRoInfo.lastActualUsageDate
            )
        return energyMelreRo
    }

    override suspend fun getMelreRoVolume(product: Product, timeUnit: InsightTimeUnit, isManualRefresh: Boolean): EnergyUsageMelreRo {
        // Reads and fills the same product and unit key as fetchAndStoreMelreRoVolume.
        return cache.getMelreRoVolume(product.identifier, timeUnit)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreMelreRoVolume(product = product, unit = timeUnit)
    }


    override suspend fun getMetaData(
        product: Product,
        isManualRefresh: Boolean,
    ): EnergyMetaData {
        // A fetched value is cached under the product identifier alone, since metadata has no time
        // unit.
        return cache.getMetaData(product.identifier)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreMetaData(product = product)
    }
    /**
     * Despite its name, this sends a monthly amount update to the api and does not touch the
     * cache. A cached suggestion therefore stays as it was until it is fetched again. The value
     * arrives in minor units and is divided by 100, so 12345 becomes 123.45.
     */
    override suspend fun submitMeterReading(product: Product, valueInMinorUnits: Long) {
        api.updateMonthlyAmount(
            EnergyMonthlyAmountRequest(
                product.identifier.productId.toInt(),
                // Minor units converted to a whole amount
                monthlyAmount = a_2.f(valueInMinorUnits / 100.0)
            )
        )
    }

    suspend fun fetchAndStoreMetaData(product: Product): EnergyMetaData {
        // Only hasProduction and state are taken from the response. The product itself is copied
        // from the argument.
        val meta = api.getDashboardMeta(product.identifier.productId)
        val metaData = with(metaDataMapper) {
            EnergyMetaData(
                product = product as EnergyProduct,
                hasProduction = meta.hasProduction,
                state = meta.state?.toState()
            )
        }

        with(cache) {
            // Written under the product identifier that getMetaData reads.
            storeMetaData(product.identifier, metaData)
        }

        return metaData
    }

    override suspend fun getHouseHoldComparison(product: Product, date: LocalDate, isManualRefresh: Boolean): EnergyHouseHoldComparison {
        // The date is part of the cache key, so a cached comparison for one date is never returned
        // for another.
        return cache.getHouseHoldComparison(product.identifier, date)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreHouseHoldComparison(product = product, date = date)
    }

    override suspend fun getMonthlyUsage(product: Product, isManualRefresh: Boolean): EnergyMonthlyUsage {
        // Cached per product only, because the api call takes no time unit.
        return cache.getMonthlyUsage(product.identifier)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreMonthlyUsage(product = product)
    }

    override suspend fun getTelnoRaInsight(
        product: Product,
        startDate: LocalDate,
        endDate: LocalDate,
    ): TelnoRaInsight {
        // This getter is not cached, and each call queries the api for the given range.
        return TelnoRaInsight(
            api.getUsageCostTelnoRa(
                product.identifier.productId,
                startDate.toString(),
                endDate.toString()
            ).weekendUsages?.map {
                // Both dates are parsed as date-times and reduced to their local date, dropping
                // the time of day. Null weekendUsages gives an empty list, which is then sorted
                // with TelnoRaPeriodComparator.
                TelnoRaInsightPeriod(
                    startDate = DateTime.parse(it.startDate).toLocalDate(),
                    endDate = DateTime.parse(it.endDate).toLocalDate(),
                    freeUsage = it.freeUsage,
                    totalUsage = it.totalUsage,
                    savedAmount = it.savedAmount
                )
            }.orEmpty().sortedWith(TelnoRaPeriodComparator())
        )
    }

    override suspend fun getCosts(
        product: Product,
        timeUnit: InsightTimeUnit,
        isManualRefresh: Boolean,
    ): EnergyUsageCosts {
        // Costs are cached per product and time unit, like usages.
        return cache.getCosts(product.identifier, timeUnit)?.getValueIfValid(isManualRefresh)
            ?: fetchAndStoreCosts(product = product, unit = timeUnit)
    }

    suspend fun fetchAndStoreCosts(
        product: Product,
        unit: InsightTimeUnit
    ): EnergyUsageCosts {
        // The conversion to EnergyUsageCosts is done by toUsageCosts on the response.
        val costs = api.getContractCost(product.identifier.productId, unit.toApiString()).toUsageCosts()
        cache.storeCosts(
            identifier = product.identifier,
            timeUnit = unit,
            value = costs
        )
        return costs
    }

    override suspend fun getGreenEnergyForecasts(): List<GreenEnergyDayForecast> {
        // Manual refresh is always passed as false, and the cache key involves no product, so one
        // forecast list is shared by all products.
        return cache.getGreenEnergyForecasts()?.getValueIfValid(false) ?: fetchAndStoreGreenEnergyForecasts()
    }

    suspend fun fetchAndStoreGreenEnergyForecasts(): List<GreenEnergyDayForecast> {
        // Each day's green period, its per-period solar and wind percentages and its totals are
        // copied into GreenEnergyDayForecast. The order of the list stays as the api gave it.
        val forecasts = api.getGreenEnergyForecast().map {
            GreenEnergyDayForecast(
                start = it.period.start,
                end = it.period.end,
                greenStart = it.greenPeriod.start,
                greenEnd = it.greenPeriod.end,
                items = it.forecasts.map { forecast ->
                    GreenEnergyForecastItem(
                        start = forecast.period.start,
                        end = forecast.period.end,
                        solarPercentage = forecast.solarPercentage,
                        windPercentage = forecast.windPercentage
                    )
                },
                total = it.totals.total,
                solarTotal = it.totals.solarTotal,
                windTotal = it.totals.windTotal
            )
        }
        // Replaces the shared forecast list that getGreenEnergyForecasts reads.
        cache.storeGreenEnergyForecasts(forecasts)
        return forecasts
    }
}
