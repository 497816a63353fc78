/*
 * Runs the buy-extra-credit screen: it loads the mobile extra-credit bundles into uiState as
 * slider steps and keeps the slider's chosen bundle in selectedStep. createOrder reads that
 * bundle's id, so a fetch that yields bundles must finish before an order can succeed. A buy click
 * shows the bank list. Choosing a bank hides the list, disables the buy button and creates the
 * order through singleRunner. The order's payment page is posted as an effect; on failure,
 * OrderStatus.Error is posted and the button is enabled again.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import credit.ExtraCreditBundle
import app.event.EventStateFlow
import app.format.CurrencyFormatter.formatCurrency

import collections.toBankItemList

import nl.fennotec.app.crosssell.CrossSellSwitchAction
import nl.fennotec.app.domain.generic.content.model.BankItem
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraCreditOrder
import nl.fennotec.app.domain.product.mobile.MobileHolder
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.coroutines.SerialJobHolder

import order.OrderStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.math.BigDecimal

import logging.Logger

import state.ComparisonState
import uistate.setFailure
import uistate.setLoading
import uistate.setSuccess
import uistate.updateSuccess

class BuyExtraCreditViewModel(
    private val arg: BuyExtraCreditArg,
    private val bundlesUseCase: MobileHolder,
    private val mapper: ExtraCreditPlaceholder,
    private val createOrderUseCase: CreateMobileExtraCreditOrder
) : ViewModel() {

    /**
     * Starts as Loading, until startFetchingExtraCreditBundles gives a result.
     */
    internal val uiState = MutableStateFlow<ComparisonState<ExtraCreditUIModel?, Unit>>(ComparisonState.Loading)
    // Reading the handler starts the first fetch and gives the screen its state.
    @Suppress("UNCHECKED_CAST")
    val crossSellHandler by lazy {
        CrossSellSwitchAction(1, this)() as StateFlow<ComparisonState<ExtraCreditUIModel?, Unit>>
    }

    /**
     * Backs effects; posted from order creation, back press and info click.
     */
    private val effectChannel = EventStateFlow<BuyExtraCreditEffect>()
    val effects = effectChannel.asEventFlow()

    /**
     * Only Loading, at order start, and Error, from onCreateOderError, are posted from this class.
     */
    private val orderStatusChannel = EventStateFlow<OrderStatus>()
    val orderStatus = orderStatusChannel.asEventFlow()
    private val singleRunner = SerialJobHolder(null)

    /**
     * Null until a fetch returns at least one bundle; after that it holds the slider's current
     * step.
     */
    private val selectedStep = MutableStateFlow<StepUIModel<ExtraCreditBundle>?>(null)
    val selectedStepFlow: StateFlow<StepUIModel<ExtraCreditBundle>?> = selectedStep.asStateFlow()

    /**
     * The buy button is disabled before the coroutine starts and only onCreateOderError enables it
     * again. updateSuccess with it?.copy leaves a null success value as null.
     */
    fun createOrder(bankItem: BankItem) {
        uiState.updateSuccess {
            it?.copy(
                showBankList = false,
                buyButtonEnabled = false,
            )
        }

        val bankCode = bankItem.bankCode
        viewModelScope.launchCatching(::onCreateOderError) {
            singleRunner.run {
                orderStatusChannel.post(OrderStatus.Loading)
                // With no selected step, as before any bundles load, the thrown exception reaches
                // onCreateOderError like any order failure.
                val selectedProductId =
                    selectedStepFlow.value?.getStepActualValue()?.id ?: throw NullPointerException("Product id not found to create order")
                createOrderUseCase.createOrder(selectedProductId, bankCode).let { order ->
                    effectChannel.post(BuyExtraCreditEffect.OpenPaymentPage(order.transactionId, order.paymentUrl))
                }
            }
        }
    }

    /**
     * Any exception from the fetch or the mapping goes to onFetchExtraCreditError, so uiState ends
     * as either Success or Failure.
     */
    fun startFetchingExtraCreditBundles() {
        viewModelScope.launchCatching(::onFetchExtraCreditError) {
            uiState.setLoading()
            val extraCredits = bundlesUseCase.mobileRepository.fetchMobileExtraCredit()
            // let runs even when arg.amount is null; a null amount is shown as an empty string.
            val state = arg.amount.let { creditAmount ->
                val bundles = extraCredits.extraCreditBundles?.takeIf { it.isNotEmpty() }?.sortedWith(ExtraCreditComparator<Any>())

                bundles?.map {
                    StepUIModel(
                        stepText = formatCurrency(BigDecimal(it.amount.toString()), 2, 2, true, false),
                        stepActualValue = it
                    )
                }?.toBankItemList()?.let { amounts ->
                    ExtraCreditUIModel(
                        creditAmount = creditAmount ?: "",
                        amountSteps = amounts,
                        initialStepIndex = 0,
                        initialThumbValue = amounts[0],
                        showBankList = false,
                        buyButtonEnabled = true
                    )
                }
            }

            // Presets the selection to the first bundle, so buying without moving the slider
            // orders that bundle.
            state?.apply {
                selectedStep.value = state.initialThumbValue
            }

            // Also called when state is null, for which selectedStep is left unchanged.
            uiState.setSuccess(state)
        }
    }

    /**
     * Undoes the button lock from createOrder so the user can try another bank.
     */
    private fun onCreateOderError(e: Throwable) {
        Logger.error(e, "Failed to create extra credit order")
        orderStatusChannel.post(OrderStatus.Error)
        uiState.updateSuccess { it?.copy(buyButtonEnabled = true) }
    }

    /**
     * The failure state leaves the screen on its retry path, onRetryClicked.
     */
    private fun onFetchExtraCreditError(e: Throwable) {
        Logger.warn(e, "Failed to fetch mobile extra credit!")
        uiState.setFailure()
    }

    /** The order progress, for the screen's snackbar. */
    val snackbarState get() = orderStatus

    /** The effects the activity navigates on. */
    val navigationEvents get() = effects

    /** Leaves the screen without ordering. */
    fun onBackPressed() {
        effectChannel.post(BuyExtraCreditEffect.Dismiss)
    }

    /** Loads the bundles again after a failed load. */
    fun onRetryClicked() {
        // Resets uiState to Loading before fetching again.
        startFetchingExtraCreditBundles()
    }

    /** Opens the content page that explains extra credit. */
    fun onInfoClick() {
        effectChannel.post(BuyExtraCreditEffect.OpenContentPage())
    }

    /** The slider's step: the bundle that is ordered. */
    fun onSelectedAmount(step: StepUIModel<ExtraCreditBundle>) {
        // Replaces the first-bundle preset from the fetch; createOrder reads this value.
        selectedStep.value = step
    }

    /** Asks for the bank to pay with before the selected bundle is ordered. */
    fun onBuyButtonClick() {
        // If the success value is null, there is no model and the list stays hidden.
        uiState.updateSuccess { it?.copy(showBankList = true) }
    }

    /** Closes the bank list without ordering. */
    fun onBankListModalDismiss() {
        uiState.updateSuccess { it?.copy(showBankList = false) }
    }

    /** Orders the selected bundle, paid at [bankItem]. */
    fun onBankSelected(bankItem: BankItem) {
        createOrder(bankItem)
    }
}
