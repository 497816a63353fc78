/*
 * Loads energy renewal offers for one address and exposes them to a screen through LiveData.
 * Construction triggers fetchOffers, which collects the offers flow, maps each domain offer to a
 * display model, stores data results in offers and turns each result into a load state.
 * offerSections pairs the address header with the current offers, and the click handlers publish
 * one-off navigation events.
 */
package nl.fennotec.app.presentation.renewal.energy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchTask
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import livedata.EventLiveData
import uistate.UiState
import logging.Logger
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.renewal.ObserveEnergyRenewalOffers
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import androidx.lifecycle.LiveData
import androidx.lifecycle.map as mapLiveData
import state.EnergyRenewalState
import nl.fennotec.app.presentation.generic.model.DecimalDashedAmountUIModel
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel
import app.state.mapping.emitErrorState as emitFirstState
import app.state.mapping.emitLoadingState as emitSecondState
import app.state.mapping.toLoadingState
import address.AddressUiModel

class EnergyRenewalViewModel(
    energy: RenewalOffer.Energy,
    private val observeEnergyRenewalOffers: ObserveEnergyRenewalOffers
) : ViewModel() {

    /**
     * Starts with the constructor's address and must stay non-null, because offerSections checks
     * it each time the offers change.
     */
    val uiState = MutableLiveData<AddressUiModel>(
        AddressUiModel(
            address = energy.address
        )
    )
    val offers = MutableLiveData<List<EnergyRenewalOfferUIModel>>(emptyList())
    /**
     * The lambda calls the fetchOffers function, so the first read starts one fetch and later
     * reads only return the stored Unit.
     */
    val fetchOffers by lazy {
        fetchOffers()
    }

    private val mutableLoadState = MutableLiveData<UiState>()
    val loadState: MutableLiveData<UiState> = mutableLoadState

    private val mutableEvents = EventLiveData<EnergyRenewalOfferAction>()
    val events: EventLiveData<EnergyRenewalOfferAction> = mutableEvents

    /**
     * Every emission updates the load state, but only data results replace offers, so a loading or
     * error result keeps the last list.
     */
    fun fetchOffers() {
        viewModelScope.launchTask {
            // The loading state is set before the first value; if the flow throws, the error state
            // is set and the failure logged, and the flow then ends.
            observeEnergyRenewalOffers()
                .onStart { mutableLoadState.emitSecondState() }
                .catch {
                    mutableLoadState.emitFirstState()
                    Logger.error(it, "Failed to fetch energy renewal offers.")
                }
                .map {
                    // Only data results are converted; error and loading results pass through
                    // unchanged. For example, a three-year offer gets showMostChosen true, and a
                    // null cashback or totalSaved leaves that field null.
                    when (it) {
                        is StatefulData.Data -> StatefulData.Data(
                            it.data.map { offer ->
                                EnergyRenewalOfferUIModel(
                                    contractDuration = offer.contractDuration,
                                    cashback = offer.cashback?.let { DecimalDashedAmountUIModel(it) },
                                    estimatedSavings = offer.totalSaved?.let {
                                        DecimalDashedAmountUIModel(
                                            it
                                        )
                                    },
                                    monthlyInstallment = DecimalDashedAmountUIModel(offer.monthlyAmount),
                                    showMostChosen = offer.contractDuration == EnergyRenewalOffer.ContractDuration.YEAR_3,
                                    lanteRia = offer.costsElectricity?.totalCostsCents
                                        ?.let { DecimalDashedAmountUIModel(it) },
                                    gasCosts = offer.costsGas?.totalCostsCents
                                        ?.let { DecimalDashedAmountUIModel(it) },
                                    totalCosts = DecimalDashedAmountUIModel(offer.yearlyAmountIncludingCashback),
                                    domainModel = offer
                                )
                            }
                        )
                        is StatefulData.Error -> it
                        is StatefulData.Loading -> it
                    }
                }
                .collectLatest {
                    (it as? StatefulData.Data)?.let {
                        // The list is replaced before the load state changes.
                        offers.value = it.data
                    }
                    mutableLoadState.value = it.toLoadingState()
                }
        }
    }

    /** The screen's list: the address header above the offers, rebuilt whenever the offers change. */
    val offerSections: LiveData<EnergyRenewalState.Loaded> = offers.mapLiveData { EnergyRenewalState.Loaded(checkNotNull(uiState.value), it) }

    /**
     * Runs after all the properties above are initialized, so mutableLoadState and offers exist
     * when the fetch writes to them.
     */
    init {
        // The first read of the lazy fetch starts loading the offers.
        fetchOffers
    }

    /**
     * Calls the function rather than the lazy property, so each retry starts a new fetch.
     */
    fun onRetryClicked() = fetchOffers()

    /**
     * These handlers differ only in the action they emit, each carrying the tapped offer.
     */
    fun onTariffsClicked(offer: EnergyRenewalOfferUIModel) = run { mutableEvents.value = EnergyRenewalOfferAction.OpenTariffs(offer) }

    fun onCostsClicked(offer: EnergyRenewalOfferUIModel) = run { mutableEvents.value = EnergyRenewalOfferAction.OpenCosts(offer) }

    fun onOfferSelected(offer: EnergyRenewalOfferUIModel) = run { mutableEvents.value = EnergyRenewalOfferAction.OpenPurchaseRenewal(offer) }
}
