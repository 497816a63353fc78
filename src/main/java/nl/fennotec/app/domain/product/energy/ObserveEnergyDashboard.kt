package nl.fennotec.app.domain.product.energy

import energy4.DashboardState
import nl.fennotec.app.domain.energy.EnergyRepository
import energy4.EnergyMonthlyUsage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.catchStatefulErrors
import nl.fennotec.app.domain.generic.emitNullOnError
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.energy.EnergyMetaDataFlow as MetaDataFlow
import app.domain.feedback.ProductList
import repository.TariffRepository
import repository.UsageCostRepository

class ObserveEnergyDashboard(
    internal val repository: EnergyRepository,
    internal val observeProducts: ObserveProducts,
    internal val mandateRepository: EnergyMandateRepository,
    internal val monthlyAmountFlow: MonthlyAmountSuggestionFlow,
    internal val tariffRepository: TariffRepository,
    internal val usageCostRepository: UsageCostRepository,
    internal val dataWithSettings: EnergyDataWithSettings,
    internal val metaDataFlow: MetaDataFlow,
    internal val periodHolder: EnergyPeriodHolder,
) {
    /**
     * The dashboard of the active energy product, following the product list: loading, then the
     * dashboard of the product's kind; a new product list replaces the dashboard being built.
     */
    operator fun invoke(isManualRefresh: Boolean): Flow<StatefulData<DashboardState>> =
        observeProducts.observeProducts(ProductType.Energy).transformLatest { productList ->
            invokeFlatMapLatestData(this, productList, isManualRefresh)
        }

    /**
     * Monthly usage is optional for the dashboard: any exception from the fetch yields null
     * instead of propagating.
     */
    internal suspend fun getMonthlyUsage(product: EnergyProduct, forceRefresh: Boolean): EnergyMonthlyUsage? {
        return try {
            repository.getMonthlyUsage(product, forceRefresh)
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
    ): Flow<StatefulData<DashboardState>> {
        // Mandate and monthly amount errors become null values instead of failing the whole dashboard
        return combine(
            metaDataFlow.observe(forceRefresh),
            mandateRepository.observeDashboard(productList, forceRefresh).emitNullOnError(),
            monthlyAmountFlow.observe(forceRefresh).emitNullOnError(),
        ) { metaData, mandate, monthlyAmount ->
            kotlin.runCatching {
                // Wrapped in runCatching so a failure while building one block gives an error
                // emission and the flow keeps running rather than ending.
                createActiveDashboardState(
                    activeProduct = product,
                    hasGas = detectMonthlyReading,
                    hasElectricityConsumption = detectDailyUsage,
                    sweaterCampaignActive = showTotalUsage,
                    isManualRefresh = forceRefresh,
                    meta = metaData,
                    dashboardContext = mandate,
                    monthSuggestion = monthlyAmount,
                )
            }.getOrElse { StatefulData.Error(it) }
        }.catchStatefulErrors()
    }
}
