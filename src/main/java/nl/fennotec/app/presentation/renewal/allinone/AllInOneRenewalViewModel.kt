/*
 * Holds the state of the all-in-one renewal offer screen. The constructor's address becomes the
 * header. fetchOffers collects the offer flow, formats each offer's cent amounts, stores data
 * states in offers and mirrors every state into events. lazyState joins header and offers into one
 * Loaded value, and selecting an offer posts an OpenPurchaseRenewal action.
 */
package nl.fennotec.app.presentation.renewal.allinone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCoroutine
import app.state.mapping.emitErrorState as emitFirstState
import app.state.mapping.emitLoadingState as emitSecondState
import app.state.mapping.toLoadingState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import app.format.formatCents
import address.AddressUiModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import state.AllInOneRenewalState
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.mapData
import nl.fennotec.app.domain.renewal.ObserveAllInOneRenewalOffers
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel
import nu.EventLiveData
import nu.UiState
import tx.Logger

class AllInOneRenewalViewModel(
    allInOneRenewalResult: RenewalOffer.AllInOne,
    private val renewalRepository: ObserveAllInOneRenewalOffers
) : ViewModel() {

    /**
     * Built from the constructor's address; lazyState reads it and requires it to be non-null.
     */
    val headerState = MutableLiveData(AddressUiModel(address = allInOneRenewalResult.address))
    val offers = MutableLiveData<List<AllInOneRenewalOfferUIModel>>(emptyList())

    /**
     * Wrapping fetchOffers in lazy makes the first load run once, when lazyState's initializer
     * reads it; retries skip it.
     */
    private val fetchOnce = lazy { fetchOffers() }
    private val uiEvents = MutableLiveData<UiState>()
    val events = uiEvents
    private val mutableActions = EventLiveData<AllInOneRenewalEvent>()
    val actions = mutableActions

    fun fetchOffers() {
        viewModelScope.launchCoroutine {
            // catch sits above mapData and collectLatest, so it only sees failures from the
            // repository flow or onStart, not errors in mapping or collecting.
            renewalRepository()
                .onStart { uiEvents.emitSecondState() }
                .catch { error ->
                    uiEvents.emitFirstState()
                    Logger.logError(error, "Failed to fetch all-in-one renewal offers.")
                }
                .mapData {
                    // Optional cent amounts stay null when absent; only the total monthly cost is
                    // always formatted, and the domain offer is kept as domainModel.
                    it.map { offer ->
                        AllInOneRenewalOfferUIModel(
                            contractDurationMonths = offer.contractDurationMonths,
                            discountDurationMonths = offer.discountDurationMonths,
                            discount = offer.discountCents?.formatCents(),
                            combiDiscount = offer.combiDiscountCents?.formatCents(),
                            maximumDownloadSpeed = offer.maximumDownloadSpeed?.let { speed -> kotlin.text.k_2.j(speed) },
                            totalMonthlyCosts = offer.totalMonthlyCostsCents.formatCents(),
                            dslMonthlyCosts = offer.dslMonthlyCostsCents?.formatCents(),
                            voipMonthlyCosts = offer.voipMonthlyCostsCents?.formatCents(),
                            tvMonthlyCosts = offer.tvMonthlyCostsCents?.formatCents(),
                            domainModel = offer
                        )
                    }
                }
                .collectLatest { state ->
                    if (state is StatefulData.Data) {
                        // Only data states replace the list, so loading or error states leave the
                        // previously shown offers in place.
                        offers.value = state.data
                    }
                    // Every state, data included, is also converted and pushed to events.
                    uiEvents.value = state.toLoadingState()
                }
        }
    }

    /** The screen's list: the address header above the offers; reading it first starts loading them. */
    val lazyState: LiveData<AllInOneRenewalState.Loaded> = MediatorLiveData<AllInOneRenewalState.Loaded>().apply {
        // Each offers update, starting with the initial empty list once observed, yields a Loaded
        // state; checkNotNull throws if headerState was set to null.
        addSource(offers) { value = AllInOneRenewalState.Loaded(checkNotNull(headerState.value), it) }
        // This runs during construction, so this property must stay declared below fetchOnce,
        // which would otherwise still be null here.
        fetchOnce.value
    }

    /**
     * Calls fetchOffers directly, bypassing fetchOnce, so each click starts a new collection.
     */
    fun onRetryClicked() = fetchOffers()

    fun onOfferSelected(offer: AllInOneRenewalOfferUIModel) {
        mutableActions.value = AllInOneRenewalEvent.OpenPurchaseRenewal(offer)
    }
}
