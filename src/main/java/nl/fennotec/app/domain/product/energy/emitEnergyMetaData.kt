/*
 * Fetches meta data for the list's active product once, passing the manual refresh flag through,
 * and emits it as a single Data item with no leading Loading.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StatefulData<*>>.emitEnergyMetaData(
    metaDataFlow: EnergyMetaDataFlow,
    productList: ProductList,
    isManualRefresh: Boolean,
) {
    val product = productList.activeProduct
    // An exception thrown by the data source propagates to the caller; no Error item is emitted
    // here.
    val data = metaDataFlow.dataSource.getMetaData(product, isManualRefresh)
    this.emit(StatefulData.Data(data))
}
