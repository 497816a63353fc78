/*
 * Builds the cross-sell page state for one address offer and turns taps into url-opening events.
 * Reading page for the first time runs fetchPage. fetchPage collects the repository's page flow
 * for the offer's product type and wraps each page, together with that type and the offer's
 * address, into pageState. Fetch failures go to onFetchPageError. Both tap handlers post an
 * OpenUrl event to events, which eventFlow exposes.
 */
package nl.fennotec.app.presentation.crosssell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalsanix.utility.utils.android.extensions.launchCatching

import app.event.EventChannelFlow
import app.event.EventStateFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

import address.AddressUiModel

import app.crosssell4.CrossSellPageUiModel

import nl.fennotec.app.domain.crosssell.CrossSellRepository
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer

internal class CrossSellViewModel(
    private val addressOffer: CrossSellAddressOffer,
    private val pageMapper: CrossSellPageMapper,
    private val repository: CrossSellRepository
) : ViewModel() {
    private val events = EventStateFlow<CrossSellEvent>()
    public val eventFlow = EventChannelFlow(events)

    private val pageState = MutableStateFlow<CrossSellPageUiModel?>(null)

    // Loading of the page starts on first access
    public val page: StateFlow<CrossSellPageUiModel?> by lazy { fetchPage() }

    /**
     * Each call starts another collection that writes to the same pageState and returns a
     * read-only view of it. The value is null until the first page arrives.
     */
    public fun fetchPage(): StateFlow<CrossSellPageUiModel?> {
        viewModelScope.launchCatching(::onFetchPageError) {
            val productType = addressOffer.productType
            // Each emitted page replaces the state, while productType and address stay fixed from
            // the constructor.
            repository.observeCrossSellPage(productType).collectLatest { page ->
                pageState.value = CrossSellPageUiModel(
                    productType = productType,
                    address = AddressUiModel(addressOffer.address),
                    page = page
                )
            }
        }
        return pageState.asStateFlow()
    }

    /** An offer's button was tapped: its url is opened. */
    public fun onOfferClicked(url: String) {
        events.post(CrossSellEvent.OpenUrl(url))
    }

    /** The present was tapped: its info url is opened. */
    public fun onPresentClicked(url: String) {
        events.post(CrossSellEvent.OpenUrl(url))
    }

    private fun onFetchPageError(e: Throwable) {
        tx.a_2.a.d(e, "Failed to fetch cross sell page")
        // Null means no page, the same state as before the first emission.
        pageState.value = null
    }
}
