/*
 * Dispatches on the product list state for meta data: Loading and Error are forwarded unchanged,
 * while Data triggers one meta data fetch for the contained list, keeping the caller's manual
 * refresh flag.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StatefulData<*>>.emitEnergyMetaDataFor(
    metaDataFlow: EnergyMetaDataFlow,
    state: StatefulData<ProductList>,
    isManualRefresh: Boolean,
) {
    when (state) {
        is StatefulData.Loading -> emit(state)
        is StatefulData.Error -> emit(state)
        is StatefulData.Data -> emitEnergyMetaData(
            metaDataFlow = metaDataFlow,
            productList = state.data,
            isManualRefresh = isManualRefresh,
        )

    }
}
