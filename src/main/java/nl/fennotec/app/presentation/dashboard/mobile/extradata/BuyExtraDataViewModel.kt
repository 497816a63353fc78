/*
 * Loads mobile extra data bundles into a screen state, tracks which bundle is selected, and turns
 * a chosen bank into an order whose payment page is then opened. The state flow starts as Loading,
 * and the first read of uiState launches the fetch. A successful fetch fills an ExtraDataUIModel,
 * and a failed one sets the error state. Ordering hides the bank list, disables the buy button,
 * reads the selected bundle id from the state and posts an OpenPaymentPage event. If ordering
 * fails, loading is hidden and the button is enabled again. Order events and loading events go out
 * through separate event flows.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collections.toBankItemList
import com.jalsanix.utility.utils.android.extensions.execute
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import event.EventFlow
import app.event.EventStateFlow
import app.format.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import loading.LoadingEvent
import logging.Logger
import nl.fennotec.app.domain.generic.content.model.BankItem
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraDataOrder
import nl.fennotec.app.domain.product.mobile.FetchMobileExtraData
import ui.text.UiText
import state.ComparisonState
import uistate.getOrNull
import uistate.mapData
import uistate.UiStateFlowUtils
import java.math.BigDecimal

class BuyExtraDataViewModel(
    private val arg: BuyExtraDataArg,
    private val fetchMobileExtraData: FetchMobileExtraData,
    private val mapper: ExtraDataHolder,
    private val createMobileExtraDataOrder: CreateMobileExtraDataOrder,
) : ViewModel() {
    /**
     * Starts as Loading so the screen shows progress until the first fetch ends.
     */
    private val _uiState = MutableStateFlow<ComparisonState<ExtraDataUIModel, Unit>>(ComparisonState.Loading)
    /**
     * Lazy, so the fetch is launched only on the first read and not when the view model is built;
     * later reads return the same flow.
     */
    val uiState by lazy {
        startFetchingExtraDataBundles()
        _uiState.asStateFlow()
    }

    private val _orderEvents = EventStateFlow<BuyExtraDataEvent>()
    val orderEvents = EventFlow(_orderEvents)

    private val _loadingEvents = EventStateFlow<LoadingEvent>()
    val loadingEvents = EventFlow(_loadingEvents)

    /**
     * Order work goes through this holder's execute rather than a plain launch.
     */
    private val orderJobRunner = SerialJobHolder()

    fun createOrder(bankItem: BankItem) {
        // Hides the bank list and disables the buy button before the order runs; onCreateOderError
        // enables the button again if the order fails.
        with(_uiState) {
            update { prevState ->
                prevState.mapData { currentData ->
                    currentData?.copy(
                        showBankList = false,
                        buyButtonEnabled = false,
                    )
                }
            }
        }

        val bankCode = bankItem.bankCode

        // onCreateOderError is passed as the error handler for this block, including the
        // missing-selection case below.
        viewModelScope.execute(::onCreateOderError) {
            orderJobRunner.execute {
                _loadingEvents.post(LoadingEvent.Show)

                // first throws NoSuchElementException when no bundle is selected or the list is
                // empty, so ?.id is null only when the state holds no data, which the elvis turns
                // into a NullPointerException.
                val existingProductId =
                    uiState.value.getOrNull()?.bundles?.first { it.isSelected }?.id
                        ?: throw NullPointerException("Product id not found to create order")
                // The chosen bank's code is sent as number.
                val order =
                    createMobileExtraDataOrder.createOrder(
                        bundleId = existingProductId,
                        number = bankCode,
                    )

                // The transaction id and payment URL are taken straight from the created order.
                _orderEvents.post(
                    BuyExtraDataEvent.OpenPaymentPage(
                        transactionId = order.transactionId,
                        paymentUrl = order.paymentUrl,
                    ),
                )
            }
        }
    }

    /**
     * Handles order failures: it logs the error, hides the loading shown at the start and enables
     * the buy button again, while the bank list stays hidden.
     */
    private fun onCreateOderError(throwable: Throwable) {
        Logger.error(throwable, "Failed to create extra data order")

        _loadingEvents.post(LoadingEvent.Hide)

        with(_uiState) {
            update { prevState ->
                prevState.mapData { currentData ->
                    currentData?.copy(
                        buyButtonEnabled = true,
                    )
                }
            }
        }
    }

    /**
     * Called on the first uiState read and on retry. Each call sets Loading, fetches, sorts and
     * maps the bundles, then sets Success, or Error through onExtraDataBundlesError.
     */
    private fun startFetchingExtraDataBundles() {
        viewModelScope.execute(::onExtraDataBundlesError) {
            UiStateFlowUtils.setLoading(_uiState)

            val bundles = fetchMobileExtraData.fetchExtraData()

            // A missing days-left value counts as 0 for both the title and the shown number.
            val daysLeft: Int = arg.daysLeft ?: 0

            // ExtraDataComparator decides the order, and the bundle that ends up first is
            // preselected below.
            val bundlesList = bundles.sortedWith(ExtraDataComparator<Any>())

            // The size text is worked out as follows: 0.56 GB is cut to 0.5 and becomes "500",
            // while 2.7 GB is cut to 2 and becomes "2000"; that string goes to
            // mapper.source.textFor. The price goes through BigDecimal from its string form and is
            // shown with exactly two decimals. Only index 0 starts selected.
            val bundleUiModels =
                bundlesList.mapIndexed { index, bundle ->
                    DataBundleUIModel(
                        id = bundle.id,
                        sizeInMB =
                            mapper.source.textFor(
                                    bundle.bundleSizeGb
                                        .let { sizeGb ->
                                            // Sizes below 1 GB keep one decimal, larger ones are cut to whole GBs
                                            val factor = if (sizeGb < 1.0) 10.0 else 1.0
                                            (sizeGb * factor).toInt() / factor
                                        }
                                        .times(1_000)
                                        .toInt()
                                        .toString(),
                            ),
                        price =
                            UiText.Raw(
                                CurrencyFormatter.formatCurrency(
                                    decimal = BigDecimal(bundle.price.toString()),
                                    maximumFractionDigits = 2,
                                    minimumFractionDigits = 2,
                                ),
                            ),
                        isSelected = index == 0,
                    )
                }.toBankItemList()

            // The title comes from mapper.source.iconAt for the days left, and the screen opens
            // with the buy button enabled and the bank list closed.
            UiStateFlowUtils.setSuccess(
                uiState = _uiState,
                data =
                    ExtraDataUIModel(
                        bundles = bundleUiModels,
                        title = mapper.source.iconAt(daysLeft),
                        daysLeft = UiText.Raw(daysLeft.toString()),
                        showBankList = false,
                        buyButtonEnabled = true,
                    ),
            )
        }
    }

    /**
     * Logs at debug level and sets Error, after which onRetryClicked can run the fetch again.
     */
    private fun onExtraDataBundlesError(throwable: Throwable) {
        Logger.d(throwable, "Failed to fetch extra data bundles!")
        UiStateFlowUtils.setError(_uiState)
    }

    /** The screen's state; reading it starts the first load, as [uiState] does. */
    val derivedState get() = uiState

    /** The order events that the activity navigates on. */
    val orderEventFlow get() = orderEvents

    /** The progress events of an order being made, for the screen's snackbar. */
    val loadingEventFlow get() = loadingEvents

    /** Leaves the screen without ordering. */
    fun onBackPressed() {
        _orderEvents.post(BuyExtraDataEvent.Empty)
    }

    /** Loads the bundles again after a failed load. */
    fun onRetryClicked() {
        // Calls the fetch directly, since the lazy uiState block runs it only once.
        startFetchingExtraDataBundles()
    }

    /** Opens the content page that explains extra data. */
    fun onInfoClick() {
        _orderEvents.post(BuyExtraDataEvent.OpenContentPage())
    }

    /** Selects [item], so the order is for its bundle; the other bundles are deselected. */
    fun onItemSelected(item: DataBundleUIModel) {
        // Selection is matched by id, and map keeps the list order of the bundles.
        _uiState.update { prevState ->
            prevState.mapData { currentData ->
                currentData?.copy(
                    bundles = currentData.bundles.map { it.copy(isSelected = it.id == item.id) }.toBankItemList(),
                )
            }
        }
    }

    /** Asks for the bank to pay with before the selected bundle is ordered. */
    fun onBuyButtonClick() {
        // Only opens the bank list; the order itself starts in onBankSelected.
        _uiState.update { prevState -> prevState.mapData { it?.copy(showBankList = true) } }
    }

    /** Closes the bank list without ordering. */
    fun onBankListModalDismiss() {
        _uiState.update { prevState -> prevState.mapData { it?.copy(showBankList = false) } }
    }

    /** Orders the selected bundle, paid at [bankItem]. */
    fun onBankSelected(bankItem: BankItem) {
        createOrder(bankItem)
    }
}
