/*
 * Shows the products of one ProductType as picker rows and tells the screen to close after a pick.
 * The first read of items starts a coroutine that collects observeProducts, turns results into
 * rows through the formatter and writes them to itemsState. A click passes the product identifier
 * to productRemover, then posts Close on eventChannel, which the screen reads through events.
 */
package nl.fennotec.app.presentation.picker

import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import nl.fennotec.app.presentation.picker.model.PickerItemUIModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.ProductType
import tx.Logger
import app.event.EventChannel
import app.event.EventFlow

class ProductPickerViewModel(
    val productType: ProductType,
    val formatter: ProductTextFormatter,
    val productRemover: ProductRemover,
    val observeProducts: ObserveProducts,
) : ViewModel() {
    val eventChannel = EventChannel<PickerAction>()
    val events = EventFlow(eventChannel)
    val itemsState = MutableStateFlow<ImmutableList<PickerItemUIModel>>(persistentListOf())

    /** Starts observing the products on first access. */
    val items: StateFlow<ImmutableList<PickerItemUIModel>> by lazy {
        // This runs inside the lazy initializer, so collection starts only when something reads
        // items; until the first emission, the list is empty.
        fetchProducts()
        itemsState.asStateFlow()
    }
    val serialJob = SerialJobHolder(null)

    private fun fetchProducts() {
        launchSerial(serialJob, Logger::e) {
            // collectLatest drops work on an older result when a newer one arrives; any result
            // that is not StatefulData.Data clears the list instead of keeping the last rows.
            observeProducts(productType).collectLatest { result ->
                val items = if (result is StatefulData.Data) {
                    formatter.toUiModels(result.data).toPersistentList()
                } else {
                    null
                }
                itemsState.value = items ?: persistentListOf()
            }
        }
    }

    /**
     * The clicked product becomes the active product of its type (the repository stores its
     * identifier, and every observer of the products sees the change); then the picker closes.
     */
    fun onPickerItemClicked(item: PickerItemUIModel) {
        productRemover.removeProduct(productType, item.product.identifier)
        // This is posted after removeProduct returns, and nothing is checked in between.
        eventChannel.post(PickerAction.Close.instance)
    }
}
