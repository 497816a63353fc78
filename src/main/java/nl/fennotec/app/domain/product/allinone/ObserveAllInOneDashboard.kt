/*
 * Turns each emitted AllInOne product list into a stream of dashboard states. Every list goes
 * through flatMapLatestData, which builds a flow that emits Loading and then the fetched
 * dashboard. That flow is wrapped in emitCaughtErrorsAsState. fetchDashboard picks one of four
 * fetchers from the active product's status. The active fetcher calls getCachedState, and the
 * other three call getCachedOffers.
 */
package nl.fennotec.app.domain.product.allinone

import kotlinx.coroutines.flow.flow
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.generic.flatMapLatestData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import app.domain.feedback.ProductList
import app.dashboard.DashboardState
import energy.storage.ContractCache

/**
 * Observes AllInOne product data and maps responses into dashboard states.
 */
class ObserveAllInOneDashboard(
    private val dashboardRepository: ContractCache,
    private val productRepository: ObserveProducts,
) {
    /**
     * isManualRefresh is captured once and reused for every product list emitted later, and only
     * the active-status path forwards it.
     */
    operator fun invoke(isManualRefresh: Boolean) =
        productRepository.observeProducts(ProductType.AllInOne).flatMapLatestData {
            flow {
                // Loading goes out before the suspending fetch, so a failure in fetchDashboard
                // always follows a Loading state.
                emit(StatefulData.Loading)
                emit(StatefulData.Data(fetchDashboard(it, isManualRefresh)))
            }.emitCaughtErrorsAsState()
        }

    private suspend fun fetchDashboard(
        productList: ProductList,
        isManualRefresh: Boolean,
    ): DashboardState {
        // If the active product is not an AllInOneProduct, this cast throws inside the flow
        // builder.
        val activeProduct =
            productList.activeProduct as AllInOneProduct
        // Status order: active, not activated, closed, cancelled.
        return when (activeProduct.status.ordinal) {
            // The dispatch relies on enum declaration order, not names. For example, a closed
            // status with ordinal 2 goes to fetchClosedDashboard. Reordering or inserting a status
            // would silently route it to another fetcher.
            0 -> fetchActiveDashboard(productList, isManualRefresh)
            1 -> fetchNotActivatedDashboard(productList)
            2 -> fetchClosedDashboard(productList)
            3 -> fetchCancelledDashboard(productList)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun fetchActiveDashboard(
        productList: ProductList,
        isManualRefresh: Boolean,
    ): DashboardState.ActiveDashboard {
        val activeProduct =
            productList.activeProduct as AllInOneProduct
        // The manual-refresh flag is forwarded unchanged to getCachedState.
        val dashboard =
            dashboardRepository.getCachedState(
                productList.activeProduct, isManualRefresh,
            )
        val detailedPackageProduct = activeProduct

        return DashboardState.ActiveDashboard(
            activeProduct = detailedPackageProduct,
            details = dashboard,
        )
    }

    suspend fun fetchCancelledDashboard(productList: ProductList): DashboardState.CancelledDashboard {
        val activeProduct =
            productList.activeProduct as AllInOneProduct
        // Cancelled and closed dashboards both take expectedEnd from the same getCachedOffers
        // result.
        val currentState =
            dashboardRepository.getCachedOffers(
                productList.activeProduct,
            )
        return DashboardState.CancelledDashboard(
            activeProduct = activeProduct,
            endDate = currentState.expectedEnd,
        )
    }

    suspend fun fetchClosedDashboard(productList: ProductList): DashboardState.ClosedDashboard {
        val activeProduct =
            productList.activeProduct as AllInOneProduct
        val currentState =
            dashboardRepository.getCachedOffers(
                productList.activeProduct,
            )
        return DashboardState.ClosedDashboard(
            activeProduct = activeProduct,
            endDate = currentState.expectedEnd,
        )
    }

    suspend fun fetchNotActivatedDashboard(productList: ProductList): DashboardState.NotActivatedDashboard {
        val activeProduct =
            productList.activeProduct as AllInOneProduct
        val currentState =
            dashboardRepository.getCachedOffers(
                productList.activeProduct,
            )

        // Unlike the cancelled and closed cases, this state uses expectedStart rather than
        // expectedEnd.
        return DashboardState.NotActivatedDashboard(
            activeProduct = activeProduct,
            startDate = currentState.expectedStart,
        )
    }
}
