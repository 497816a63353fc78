/*
 * Drives a product screen for reporting a move. It observes the products into the products flow
 * and tracks load progress in state, which starts as Content. When a product is clicked, its type
 * and identifier become a deeplink URL, which is posted to the view as an event; the progress of
 * that build is tracked separately through actionChannel. Close posts a handler that closes the
 * view, and retry runs the observation again.
 */
package nl.fennotec.app.presentation.more.reportmove

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.handlerScope
import com.jalsanix.utility.utils.android.extensions.launchCoroutine
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.Logger
import nl.fennotec.app.domain.generic.flowOnDispatcher
import nl.fennotec.app.domain.product.ObserveProducts as ProductObserver
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.generic.content.view.SwitchingSupplier
import productlist.ProductList
import app.product.ui.ProductIdentifierUIModel
import uistate.UiState

class ReportMoveProductsViewModel(
    private val repository: ProductObserver,
    private val deeplink: FetchMoveDeeplink,
    route: ReportMoveRoute
) : ViewModel() {

    private val eventChannel = EventHolder<ReportMoveView>()
    /**
     * The same holder as eventChannel, so onCloseClicked posts to the view through it.
     */
    val events = eventChannel

    private val state = MutableStateFlow<UiState>(UiState.Content)
    val uiState = r1_2.c(state)

    private val actionChannel = EventStateFlow<UiState>()
    /**
     * Reports deeplink building apart from uiState, so a failed URL does not replace the product
     * list with an error.
     */
    val deeplinkState = EventChannelFlow(actionChannel)

    val products = MutableStateFlow(ProductList(emptyList()))

    init {
        route.ref()
    }

    fun fetchProducts() {
        s1_2.k(this).launchCoroutine {
            // Each emission is mapped to ProductIdentifierUIModel, stored whole in products, and
            // sets state back to Content. A failure is logged and sets Error, and catch then ends
            // the flow, so no later emissions arrive until fetchProducts runs again.
            r1_2.e(
                repository.observeAllProducts()
                    .onStart { state.value = UiState.Loading }
                    .catch {
                        Logger.error(it, "Failed to get products")
                        state.value = UiState.Error
                    }
                    .flowOnDispatcher()
                    .map { productList -> productList.map(::ProductIdentifierUIModel) }
            ) {
                products.value = ProductList(it)
                state.value = UiState.Content
            }
        }
    }

    /**
     * deeplinkState goes to Loading, then to Content after the URL event is posted. The first
     * lambda logs a cause and posts Error instead.
     */
    fun onMoveClicked(productIdentifier: ProductIdentifierUIModel) {
        s1_2.k(this).handlerScope({ cause ->
            Logger.error(cause, "Failed to open url")
            actionChannel.post(UiState.Error)
        }) {
            actionChannel.post(UiState.Loading)

            val productModel = productIdentifier.product
            val url = deeplink.repository.buildDeeplink(
                productModel.type, productModel.identifier
            )
            eventChannel.post(ReportMoveErrorAction(url))
            actionChannel.post(UiState.Content)
        }
    }

    /**
     * Kotlin runs initializers in textual order, so this property must stay above the init block
     * that reads it; lazy defers the supplier until that read.
     */
    private val eventHandler = lazy(SwitchingSupplier(2, this))

    // The products are observed from the screen's start, once: eventHandler's supplier (kind 2)
    // starts fetchProducts.
    init {
        // Only the first read runs the supplier; later reads reuse the cached value.
        eventHandler.value
    }

    /** The close button: the view closes. */
    fun onCloseClicked() = events.post(DismissEventHandler())

    /** Retry after a failed load: the products are observed again. */
    fun onRetryClicked() = fetchProducts()
}
