/*
 * Turns one product-list state into a flow of contract states and emits all of it into the given
 * collector. Data starts a nested flow that emits Loading and then the contracts; an Error is
 * passed on unchanged and Loading stays Loading, each as a single emission.
 */
package nl.fennotec.app.domain.product.contract

import contracts.ContractsOverview
import contracts.ProductContracts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.StatefulData.Data
import nl.fennotec.app.domain.generic.StatefulData.Loading
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import app.domain.feedback.ProductList

// Maps the latest product state to a contracts state and emits it into the collector.
internal suspend fun ObserveContracts.flatMapLatestData(
  collector: FlowCollector<StatefulData<ProductContracts>>,
  productState: StatefulData<ProductList>,
  type: ProductType,
) = collector.emitAll(
  when (productState) {
    is StatefulData.Data -> {
      val productList = productState.data
      // The flow builder is cold: nothing below runs until emitAll collects the flow.
      val contractStatus = flow {
        // Loading goes out first, so the collector sees it while the contracts are still being
        // fetched.
        emit(Loading)
        val product = productList.activeProduct
        emit(
          Data(
            ProductContracts(
              products = productList,
              overview =
              // Don't fetch any contracts if the customer is in a cool down or new. Just show the
              // pending state
              if (
                product is EnergyProduct &&
                (product.status == EnergyProduct.Status.InCoolDown ||
                  product.status == EnergyProduct.Status.GoingToSupply)
              ) {
                // Only an EnergyProduct can take this branch; any other product type always goes
                // to fetchContracts.
                ContractsOverview.EnergyPendingOverview()
              } else {
                // If this call throws, the flow ends after Loading and no Data is emitted.
                api.fetchContracts(type, product)
              },
            ),
          ),
        )
      }
      contractStatus.emitCaughtErrorsAsState()
    }

    is StatefulData.Error -> flowOf(productState)
    is Loading -> flowOf(Loading)
  },
)
