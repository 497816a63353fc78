/*
 * Drives the renewal costs screen for either an energy or an all-in-one offer, taken from the
 * screen arguments. The cost rows are built once, lazily, into a LiveData list with one untitled
 * section holding one subsection, skipping any cost the offer leaves null. A purchase runs in
 * viewModelScope: purchaseState moves to the loading state, the matching repository submits the
 * domain offer, a product type event is posted and the state becomes Content. An exception thrown
 * along the way is caught by the coroutine's exception handler, which logs it and sets the error
 * state instead.
 */
package nl.fennotec.app.presentation.renewal.costs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import app.state.mapping.emitErrorState as emitFirstState
import app.state.mapping.emitLoadingState as emitSecondState

import arguments.RenewalArgs

import text.TextProvider

import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.renewal.RenewalDataHolder
import nl.fennotec.app.domain.renewal.RenewalHolder
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg

import state.EventLiveData
import uistate.UiState

import sectionmodel.RenewalRow
import sectionmodel.RenewalSection
import sectionmodel.RenewalSubsection

import logging.Logger

internal class RenewalCostsViewModel(
    internal val offerArgs: RenewalArgs,
    private val textProvider: TextProvider,
    private val energyUseCase: RenewalDataHolder,
    private val allInOneUseCase: RenewalHolder,
) : ViewModel() {
    /**
     * Being an inner class lets it reach purchaseState. Installed on the launch in
     * onPurchaseClicked, it receives any exception left uncaught in that coroutine, so a failing
     * submit ends in emitFirstState (imported as emitErrorState) and never reaches Content;
     * cancellation is not reported to it.
     */
    inner class PurchaseExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, "Failed to purchase renewal offer")
            purchaseState.emitFirstState()
        }
    }

    // Whether the screen was opened to purchase the offer rather than only to show its costs.
    internal val loading = MutableLiveData(offerArgs.isPurchasing)

    /**
     * A read-only view of loading, whose start value comes from offerArgs.isPurchasing; nothing in
     * this class writes loading afterwards.
     */
    val loadingView: LiveData<Boolean> by lazy { loading }

    /**
     * Starts false and follows the terms checkbox through onTermsChecked.
     */
    private val purchasing = MutableLiveData(false)
    val purchasingView: LiveData<Boolean> = purchasing

    /**
     * Created on first access; the liveData block runs once an observer becomes active and, having
     * completed after its single emit, is not re-run on later activations, so the rows are
     * computed once per ViewModel.
     */
    val sections by lazy {
        liveData {
            when (val renewalOffer = offerArgs.arg) {
                is RenewalCostsOfferArg.Energy -> {
                    val modeledItems = renewalOffer.offer

                    // Energy rows for lanteRia, gas costs and cashback appear only when non-null,
                    // the total row always does, and the subsection title is set only when there
                    // is a cashback: an offer with only gasCosts and totalCosts shows one row, the
                    // total and no title.
                    emit(
                        listOf(
                            RenewalSection(
                                title = null,
                                subsections = listOf(
                                    RenewalSubsection(
                                        null,
                                        listOfNotNull(
                                            modeledItems.lanteRia?.let {
                                                RenewalRow(textProvider.lanteRiaLabel(), it.text, null)
                                            },
                                            modeledItems.gasCosts?.let {
                                                RenewalRow(textProvider.gasCostsLabel(), it.text, null)
                                            },
                                            modeledItems.cashback?.let {
                                                RenewalRow(textProvider.cashbackLabel(), it.text, null)
                                            },
                                        ),
                                        RenewalRow(textProvider.totalCostsLabel(), modeledItems.totalCosts.text, null),
                                        textProvider.energySubsectionTitle().takeIf {
                                            modeledItems.cashback != null
                                        },
                                    ),
                                ),
                            ),
                        ),
                    )
                }
                is RenewalCostsOfferArg.AllInOne -> {
                    val modeledItems = renewalOffer.offer

                    // The DSL row needs both dslMonthlyCosts and maximumDownloadSpeed, so costs
                    // without a speed drop the row; the contract duration row is always present,
                    // the total row is left out when totalMonthlyCosts is null, and the last
                    // argument keeps this subsection untitled.
                    emit(
                        listOf(
                            RenewalSection(
                                title = null,
                                subsections = listOf(
                                    RenewalSubsection(
                                        null,
                                        listOfNotNull(
                                            modeledItems.dslMonthlyCosts?.let { costs ->
                                                modeledItems.maximumDownloadSpeed?.let { speed ->
                                                    RenewalRow(
                                                        textProvider.dslCostsLabel(
                                                            speed,
                                                        ),
                                                        costs,
                                                        null,
                                                    )
                                                }
                                            },
                                            modeledItems.tvMonthlyCosts?.let {
                                                RenewalRow(textProvider.tvCostsLabel(), it, null)
                                            },
                                            modeledItems.voipMonthlyCosts?.let {
                                                RenewalRow(textProvider.voipCostsLabel(), it, null)
                                            },
                                            modeledItems.combiDiscount?.let {
                                                RenewalRow(textProvider.combiDiscountLabel(), it, null)
                                            },
                                            RenewalRow(
                                                textProvider.contractDurationLabel(),
                                                textProvider.contractDurationValue(modeledItems.contractDurationMonths),
                                                null,
                                            ),
                                        ),
                                        modeledItems.totalMonthlyCosts?.let {
                                            RenewalRow(textProvider.totalMonthlyCostsLabel(), it, null)
                                        },
                                        null,
                                    ),
                                ),
                            ),
                        ),
                    )
                }
            }
        }
    }

    private val purchaseState = MutableLiveData<UiState>()
    val purchaseStateView: LiveData<UiState> = purchaseState

    private val productTypeEvent = EventLiveData<ProductType>()
    val productTypeEventView = productTypeEvent

    private val exceptionHandler = PurchaseExceptionHandler()

    /**
     * Picks the repository by the argument type and submits the offer's domainModel. The product
     * type event is set only after the submit returns normally, so an exception skips the event
     * and propagates to the caller's coroutine.
     */
    private suspend fun performPurchaseOffer() {
        when (val arg = offerArgs.arg) {
            is RenewalCostsOfferArg.AllInOne -> {
                allInOneUseCase.renewalRepository.submitAllInOneRenewal(arg.offer.domainModel)
                productTypeEvent.setValue(ProductType.AllInOne)
            }
            is RenewalCostsOfferArg.Energy -> {
                energyUseCase.renewalRepository.submitEnergyRenewal(arg.offer.domainModel)
                productTypeEvent.setValue(ProductType.Energy)
            }
        }
    }

    /**
     * The purchase can only be made once the terms are accepted.
     */
    fun onTermsChecked(checked: Boolean) {
        // Only records the flag for purchasingView.
        purchasing.value = checked
    }

    fun onPurchaseClicked() {
        // Each call launches its own coroutine. The loading state is set before the submit, and
        // Content is assigned only if performPurchaseOffer returns without throwing; otherwise the
        // exception handler sets the error state.
        viewModelScope.launch(exceptionHandler) {
            purchaseState.emitSecondState()
            performPurchaseOffer()
            purchaseState.value = UiState.Content
        }
    }
}
