package nl.fennotec.app.domain.product.energy

import energydata.EnergyRepository
import energy4.EnergyMonthlyUsage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.generic.emitNullOnError
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.energy.EnergyMetaDataFlow as MetaDataFlow
import app.domain.feedback.ProductList
import tariff.TariffRepository
import usagecost.UsageCostRepository

class ObserveEnergyDashboard(
    private val repository: EnergyRepository,
    private val observeProducts: ObserveProducts,
    private val mandateRepository: EnergyMandateRepository,
    private val monthlyAmountFlow: MonthlyAmountSuggestionFlow,
    private val tariffRepository: TariffRepository,
    private val usageCostRepository: UsageCostRepository,
    private val dataWithSettings: EnergyDataWithSettings,
    private val metaDataFlow: MetaDataFlow,
    private val periodHolder: EnergyPeriodHolder,
) {
    /**
     * Monthly usage is optional for the dashboard: any exception from the fetch yields null
     * instead of propagating.
     */
    private suspend fun getMonthlyUsage(product: EnergyProduct, forceRefresh: Boolean): EnergyMonthlyUsage? {
        return try {
            repository.fetchMonthlyUsage(product, forceRefresh)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the active-product dashboard from three streams; it emits again whenever any of them
     * emits, after each has emitted once.
     */
    fun createActiveDashboard(
        product: EnergyProduct,
        forceRefresh: Boolean,
        productList: ProductList,
        showTotalUsage: Boolean,
        detectDailyUsage: Boolean,
        detectMonthlyReading: Boolean,
    ): Flow<*> {
        // Mandate and monthly amount errors become null values instead of failing the whole dashboard
        return combine(
            metaDataFlow.observe(forceRefresh),
            mandateRepository.observeDashboard(productList, forceRefresh).emitNullOnError(),
            monthlyAmountFlow.observe(forceRefresh).emitNullOnError(),
        ) { metaData, mandate, monthlyAmount ->
            kotlin.runCatching {
                // Wrapped in runCatching so a failure while building one block gives a null
                // emission and the flow keeps running rather than ending.
                createActiveDashboardBlock(
                    repository = repository,
                    tariffRepository = tariffRepository,
                    usageCostRepository = usageCostRepository,
                    dataWithSettings = dataWithSettings,
                    periodHolder = periodHolder,
                    product = product,
                    metaData = metaData,
                    mandate = mandate,
                    monthlyAmount = monthlyAmount,
                    showTotalUsage = showTotalUsage,
                    detectDailyUsage = detectDailyUsage,
                    detectMonthlyReading = detectMonthlyReading,
                    forceRefresh = forceRefresh,
                )
            }.getOrNull()
        }.emitCaughtErrorsAsState()
    }
}
