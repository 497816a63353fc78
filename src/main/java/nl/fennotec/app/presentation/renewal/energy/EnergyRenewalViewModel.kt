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
import livedata.UiState
import logging.Logger
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.renewal.ObserveEnergyRenewalOffers
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.generic.model.DecimalDashedAmountUIModel
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel
import state.emitFirstState
import state.emitSecondState
import state.toLoadingState
import uimodel.AddressUiModel

class EnergyRenewalViewModel(
    energy: RenewalOffer.Energy,
    private val observeEnergyRenewalOffers: ObserveEnergyRenewalOffers
) : ViewModel() {

    val uiState = MutableLiveData<AddressUiModel?>(
        AddressUiModel(
            address = energy.address
        )
    )
    val offers = MutableLiveData<List<EnergyRenewalOfferUIModel>>(emptyList())
    /**
     * Accessing this property runs fetchOffers once, on first read; later reads reuse that result
     * and do not refetch.
     */
    val fetchOffers by lazy {
        fetchOffers()
    }

    private val mutableLoadState = MutableLiveData<UiState?>()
    val loadState: MutableLiveData<UiState?> = mutableLoadState

    private val mutableEvents = EventLiveData<EnergyRenewalOfferAction>()
    val events: EventLiveData<EnergyRenewalOfferAction> = mutableEvents

    fun fetchOffers() {
        viewModelScope.launchTask {
            observeEnergyRenewalOffers()
                .onStart { mutableLoadState.emitSecondState() }
                .catch {
                    mutableLoadState.emitFirstState()
                    Logger.error(it, "Failed to fetch energy renewal offers.")
                }
                .map {
                    // Only Data is mapped to UI models; Error and Loading pass through unchanged
                    // so the load state can reflect them.
                    when (it) {
                        is StatefulData.Data -> StatefulData.Data(
                            it.data.map { offer ->
                                EnergyRenewalOfferUIModel(
                                    contractDuration = offer.contractDuration,
                                    cashbackAmount = DecimalDashedAmountUIModel(offer.cashback),
                                    estimatedSavings = offer.estimatedSavings?.let {
                                        // Optional amounts such as savings, instalment and
                                        // per-energy costs stay null when the offer lacks them,
                                        // rather than showing zero.
                                        DecimalDashedAmountUIModel(
                                            it
                                        )
                                    },
                                    monthlyPrice = offer.monthlyInstallment?.let { price ->
                                        DecimalDashedAmountUIModel(price.toLong())
                                    },
                                    showMostChosen = offer.showMostChosen,
                                    electricityCosts = offer.lanteRia?.totalCostsCents
                                        ?.let { DecimalDashedAmountUIModel(it) },
                                    gasCosts = offer.gasCosts?.totalCostsCents
                                        ?.let { DecimalDashedAmountUIModel(it) },
                                    totalCosts = DecimalDashedAmountUIModel(offer.totalCosts),
                                    data = offer
                                )
                            }
                        )
                        is StatefulData.Error -> it
                        is StatefulData.Loading -> it
                    }
                }
                .collectLatest {
                    (it as? StatefulData.Data)?.let {
                        // Offers update only on Data, so a later Loading or Error keeps the last
                        // shown list on screen.
                        offers.value = it.data
                    }
                    // Every emission, including Data, updates the load state; collectLatest drops
                    // handling of an older emission when a newer one arrives.
                    mutableLoadState.value = it.toLoadingState()
                }
        }
    }
}
