/*
 * Loads a discount amount and a stream of cross-sell offers into LiveData for a dashboard screen,
 * and turns offer clicks into URL-open actions. Each load starts the first time its public getter
 * is read, and lazy then keeps returning the same LiveData. fetchDiscount moves loadingState from
 * loading to content, or to error through the shared exception handler. Actions sent through
 * actions go into mutableEvents, which events exposes to the screen.
 */
package nl.fennotec.app.presentation.dashboard.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchJob
import com.jalsanix.utility.utils.android.extensions.launchWithHandler
import et.CrossSellOffersEvent
import et.DiscountAmountEvent
import app.state.mapping.emitErrorState as setError
import app.state.mapping.emitLoadingState as setLoading
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import nl.fennotec.app.domain.crosssell.DiscountUpdater
import uistate.UiState
import tx.Logger
import app.event.EventChannelFlow
import app.event.EventStateFlow
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel
import nl.fennotec.app.domain.product.ProductType

class CombinedDiscountViewModel(
    private val crossSellInteractor: CrossSellUpdater,
    private val discountInteractor: DiscountUpdater,
    private val dependencies: CombiDiscountTexts
) : ViewModel() {

    /**
     * Both events and actions wrap this one flow, so whatever actions sends is what events
     * delivers.
     */
    private val mutableEvents = EventStateFlow<DiscountAction>()
    val events = EventChannelFlow(mutableEvents)
    val actions = DiscountActions(mutableEvents)
    val discountAmount = MutableLiveData<DiscountAmountEvent>()

    // Starts loading the discount on first access
    private val lazyService = lazy {
        // Reading state again returns the cached LiveData without starting another fetch.
        fetchDiscount()
    }

    private val loadingState = MutableLiveData<UiState>()
    val loadingStateFlow: LiveData<UiState> = loadingState
    val crossSellOffers = MutableLiveData<CrossSellOffersEvent>()

    /** The combined discount; the first read starts loading it. */
    val state: LiveData<DiscountAmountEvent> get() = lazyService.value

    /** The cross-sell offers; the first read starts loading them. */
    val offers: LiveData<CrossSellOffersEvent> get() = lazyProvider.value

    // Starts loading the cross sell offers on first access
    private val lazyProvider = lazy { fetchCrossSellOffers() }

    /**
     * A failure inside fetchDiscount's coroutine is logged and sets loadingState to error, so the
     * screen does not stay on loading.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.instance.exception(throwable)
        loadingState.setError()
    }
    fun fetchDiscount(): MutableLiveData<DiscountAmountEvent> {
        viewModelScope.launchWithHandler(exceptionHandler) {
            loadingState.setLoading()
            // If this call throws, the next two lines are skipped and the handler sets the error
            // state instead.
            val amount = discountInteractor.api.getDiscountAmount()
            discountAmount.value = DiscountAmountEvent(amount)
            loadingState.value = UiState.Content
        }
        return discountAmount
    }

    fun fetchCrossSellOffers(): MutableLiveData<CrossSellOffersEvent> {
        viewModelScope.launchJob {
            // collectLatest drops handling of an older emission when a newer one arrives; a
            // failure in the flow is only logged and leaves loadingState unchanged.
            crossSellInteractor.api.observeCrossSellOffers()
                .catch {
                    Logger.instance.error("Something went wrong fetching cross sell offers")
                }.collectLatest {
                    crossSellOffers.value = CrossSellOffersEvent(it)
                }
        }

        return crossSellOffers
    }

    /**
     * Opens the offer page for the offer's product type; the texts hold the offer URLs.
     */
    fun onOfferClicked(offer: DashboardCrossSellOfferHeaderUiModel) {
        // The chosen text is sent as the URL: an Energy offer, for example, opens
        // dependencies.subtitle.
        val url = when (offer.crossSellOffer.productType) {
            ProductType.AllInOne -> dependencies.title
            ProductType.Energy -> dependencies.subtitle
            ProductType.Mobile -> dependencies.actionLabel
        }
        actions.send(DiscountAction.OpenUrl(url))
    }
}
