/*
 * Drives the product details screen for the product type given in its arguments. Creation tracks a
 * screen chosen by that type. fetchProductDetails loads the product through ProductFetcher into
 * two flows: detailsState holds loading and error, and mappedDetailsState holds the mapped
 * ProductDetailsUiModel. The move action fetches a deeplink, reports its progress through
 * moveEvents and passes the view a ShowProductNameAction.
 */
package nl.fennotec.app.presentation.more.product

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import app.address.AddressUiModel
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import app.logging.Logger
import app.product.ProductDetailsUiModel
import app.product.ProductTypeArgs
import uistate.UiState
import app.state.mapping.toLoadingState
import com.jalsanix.utility.utils.android.extensions.b_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.mapState
import nl.fennotec.app.domain.product.ProductFetcher
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.presentation.generic.analytics.Screen

class ProductDetailsViewModel(
    private val productTypeArgs: ProductTypeArgs,
    private val productRepository: ProductFetcher,
    private val fetchMoveDeeplink: FetchMoveDeeplink,
    productDependencies: ProductDependencies,
) : ViewModel() {

    private val mutableEvents = EventHolder<ProductView>()
    val events = mutableEvents

    /**
     * Starts as Content, so the screen shows no spinner until a fetch begins.
     */
    private val detailsState = MutableStateFlow<UiState>(UiState.Content)
    val detailsUiState = r1_2.c(detailsState)

    /**
     * The backing MutableStateFlow isn't kept, so this type never changes after creation.
     */
    val productTypeFlow = r1_2.c(MutableStateFlow(productTypeArgs.productType))

    /**
     * Kept apart from detailsState, so the move link's progress doesn't alter the details screen's
     * state.
     */
    private val mutableMoveEvents = EventStateFlow<UiState>()
    val moveEvents = EventChannelFlow(mutableMoveEvents)

    private val mappedDetailsState = MutableStateFlow<StatefulData<ProductDetailsUiModel>?>(null)

    /** The product's details as loaded, for the screen (null until the first emission). */
    val details = r1_2.c(mappedDetailsState)

    /**
     * The first access runs fetchProductDetails once and then keeps only loaded data. Any state
     * that isn't StatefulData.Data maps to null, and so does the start value.
     */
    val deferredDetails: StateFlow<ProductDetailsUiModel?> by lazy {
        fetchProductDetails()
        details.map { (it as? StatefulData.Data)?.data }.stateIn(s1_2.k(this), SharingStarted.Eagerly, null)
    }

    init {
        // AllInOne is tracked as the internet details screen, and any type not listed falls back
        // to the general MoreDetails screen.
        val productTrackScreen = when (productTypeArgs.productType) {
            ProductType.Energy -> Screen.MoreDetailsEnergyDetails
            ProductType.Mobile -> Screen.MoreDetailsMobileDetails
            ProductType.AllInOne -> Screen.MoreDetailsInternetDetails
            else -> Screen.MoreDetails
        }
        productDependencies.store.track(productTrackScreen)
    }

    fun fetchProductDetails() {
        b_2.d(s1_2.k(this), {
            Logger.d(it, "Failed to fetch product details")
            detailsState.value = UiState.Error
        }) {
            val productType = productTypeArgs.productType
            // onStart sets Loading before the fetcher's flow emits its first value.
            r1_2.e(
                productRepository(productType)
                    .onStart { detailsState.value = UiState.Loading },
            ) {
                // Each item sets both flows, so the loading state and the mapped details come from
                // the same value.
                detailsState.value = it.toLoadingState()
                mappedDetailsState.value = it.mapState {
                    // A missing IBAN shows as an empty string. taxDay is the collection date's day
                    // of month, for example 15 for a date on the 15th, or null when there is no
                    // date.
                    ProductDetailsUiModel(
                        shippingAddress = AddressUiModel(address),
                        iban = iban ?: "",
                        taxDay = collectionDate?.dayOfMonth,
                    )
                }
            }
        }
    }

    fun onMoveClicked() {
        b_2.d(s1_2.k(this), {
            Logger.logError(it, "Failed to open url")
            mutableMoveEvents.post(UiState.Error)
        }) {
            // Loading is posted first, and Content follows only after the action has been handed
            // to the view events.
            mutableMoveEvents.post(UiState.Loading)

            val deeplink = fetchMoveDeeplink(productTypeArgs.productType)
            mutableEvents.invokeWithValue { ShowProductNameAction(deeplink).invoke(it) }

            mutableMoveEvents.post(UiState.Content)
        }
    }

    /** The move link's state (loading, opened, failed), as the screen's snackbar shows it. */
    val deeplinkEvents get() = moveEvents

    /** The close button: the view closes. */
    fun onCloseClicked() = events.post(ProductDetailsEventHandler())

    /** Retry after a failed load: the details are fetched again. */
    fun onRetryClicked() = fetchProductDetails()

    /** Change the IBAN: the view shows the IBAN change of this product's type. */
    fun onEditIbanClicked() = events.post { it.showProduct(productTypeArgs.productType) }

    // The screen's names of the actions above.
    fun onCloseClick() = onCloseClicked()
    /**
     * A retry runs the whole fetch again, so Loading shows before the new values arrive.
     */
    fun onRetryClick() = onRetryClicked()
    fun onMoveClick() = onMoveClicked()
    fun onEditIbanClick() = onEditIbanClicked()
}
