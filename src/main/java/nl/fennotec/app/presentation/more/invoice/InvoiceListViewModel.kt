/*
 * Loads the invoices for one product type, turns them into screen models and publishes them as
 * view state, and also drives invoice downloads, back navigation and fetching a deep link. The
 * invoice path runs from the repository flow through mapData, where each overview variant becomes
 * its UI model (the all-in-one variant also gets a cost breakdown), into invoiceListState via
 * collectLatest. Failures there switch that state to an error. Downloads and the deep link share
 * mutableScreenState, tagged by stateType so the screen can tell which action is loading or
 * failed, and post one-off actions to navigationEvents. The first read of invoiceListStateResult
 * starts the fetch.
 */
package nl.fennotec.app.presentation.more.invoice

import androidx.compose.animation.core.v0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import app.event.EventHolder
import app.event.EventStateFlow
import formatting.formatAmount
import app.invoice.list.InvoiceListArgs
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesAllInOneCostsUiModel
import app.invoice.list.InvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.AllInOneInvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.EnergyInvoicesOverviewUiModel
import app.invoice.list.InvoicesOverviewUiModel.MobileInvoicesOverviewUiModel
import app.invoice.InvoicesOverview.AllInOneInvoicesOverview
import app.invoice.InvoicesOverview.EnergyInvoicesOverview
import app.invoice.InvoicesOverview.MobileInvoicesOverview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import nl.fennotec.app.domain.generic.mapData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.invoice.InvoiceHolder
import nl.fennotec.app.domain.product.invoice.ObserveInvoices
import nl.fennotec.app.presentation.generic.analytics.Screen
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState.InvoicesScreenStateType
import app.state.mapping.toResult
import uistate.UiState
import state.ComparisonState
import viewstate.ViewState
import viewstate.setErrorState

/**
 * Every request and analytics call is keyed by args.productType, fixed for the life of this
 * instance.
 */
class InvoiceListViewModel(
    private val args: InvoiceListArgs,
    private val invoiceDownloader: InvoiceHolder,
    private val analytics: BannerClickAction,
    private val invoiceRepository: ObserveInvoices,
    private val invoiceMapper: InvoiceUiMapper,
    private val deeplinkUseCase: AllInOneRepository,
) : ViewModel() {

    /**
     * One-off actions for the view, such as showing a downloaded file, showing the deep link or
     * closing the screen.
     */
    private val navigationEvents = EventHolder<InvoiceView>()
    /**
     * This and viewCommands expose the same holder under two names, so a post reaches whichever
     * one the view reads.
     */
    val navigationEventsView = navigationEvents
    val viewCommands = navigationEvents

    /**
     * Starts at the product type from the arguments; nothing shown here changes it later.
     */
    val productTypeState = MutableStateFlow(args.productType)
    /**
     * Shared by the download and deep-link flows; each posted state carries a stateType so their
     * Loading, Content and Error do not get mixed up.
     */
    private val mutableScreenState = EventStateFlow<InvoicesScreenState>()
    val screenState = mutableScreenState.asFlow()

    /**
     * Holds the running download so that a second click can cancel the first before starting its
     * own.
     */
    private var downloadJob: Job? = null

    /**
     * Starts as Loading, so the screen shows progress until the first emission or an error
     * arrives.
     */
    val invoiceListState = MutableStateFlow<ViewState<InvoicesOverviewUiModel, Unit>>(ComparisonState.Loading)
    /**
     * Lazy, so fetchInvoices runs only on the first read; later reads return the same read-only
     * flow without fetching again.
     */
    val invoiceListStateResult by lazy {
        fetchInvoices()
        invoiceListState.asStateFlow()
    }

    init {
        // The when covers all three product types and must get a branch whenever a type is added.
        analytics.trackScreen(
            when (args.productType) {
                ProductType.Mobile -> Screen.MoreInvoicesMobile
                ProductType.Energy -> Screen.MoreInvoicesEnergy
                ProductType.AllInOne ->
                    Screen.MoreInvoicesAllInOne
            },
        )
    }

    /**
     * Each call launches a new collection of the repository flow in viewModelScope; a failure
     * anywhere in it goes to onErrorObservingInvoices.
     */
    fun fetchInvoices() {
        viewModelScope.launchCatching(::onErrorObservingInvoices) {
            // mapData maps only the data inside each emission, and collectLatest then converts
            // every result with toResult into invoiceListState.
            invoiceRepository(args.productType)
                .mapData { data ->
                    when (data) {
                        is AllInOneInvoicesOverview -> {
                            // With no details the breakdown is null and the screen gets only the
                            // invoice list.
                            val costDetails = data.details?.let { details ->
                                buildList {
                                    with(invoiceMapper.allInOneDashboard) {
                                        // Each optional line is added only when its chain yields a
                                        // non-null amount, so missing costs leave no empty rows.
                                        v0.i(details.internet.costsCents)?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getInternetCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }
                                        v0.i(details.internet.oneTimeBundlesTotal)?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getOneTimeBundleLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }
                                        // The TV section itself may be absent; then this and the
                                        // next two TV lines are skipped.
                                        details.tv?.basicCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getTvCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }

                                        details.tv?.extraCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getTvExtraCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }

                                        details.tv?.otherCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getOtherTvCostsProductLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }

                                        // Unlike tv, voip is read without a safe call, so only its
                                        // individual cost fields can be missing.
                                        details.voip.basicCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getTelephoneCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }

                                        details.voip.bundleCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getVoipBundleCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }

                                        details.voip.otherCostsCents?.let { v0.i(it) }?.let {
                                            add(
                                                InvoicesAllInOneCostsUiModel(
                                                    label = getOtherTelephoneCostsLabel(),
                                                    price = it.formatAmount(),
                                                ),
                                            )
                                        }
                                        // The total is always appended last. With only internet
                                        // costs present the list has two lines and becomes null;
                                        // internet costs plus one bundle plus the total makes
                                        // three lines, so it is kept.
                                        add(
                                            InvoicesAllInOneCostsUiModel(
                                                label = getTotalCostsLabel(),
                                                price = details.totalPrice().formatAmount(),
                                            ),
                                        )
                                    }
                                // The breakdown is only shown when it holds more than two lines
                                }.takeIf { it.size > 2 }
                            }

                            // Invoices are mapped one by one through the same invoiceMapper in all
                            // three branches, so their order in the list follows the repository.
                            AllInOneInvoicesOverviewUiModel(
                                data.productInvoices.invoices.map { invoiceMapper.toInvoiceUiModel(it) },
                                costDetails,
                            )
                        }

                        is EnergyInvoicesOverview ->
                            EnergyInvoicesOverviewUiModel(
                                data.productInvoices.invoices.map { invoiceMapper.toInvoiceUiModel(it) },
                            )

                        is MobileInvoicesOverview ->
                            MobileInvoicesOverviewUiModel(
                                data.productInvoices.invoices.map { invoiceMapper.toInvoiceUiModel(it) },
                            )
                    }
                }
                .collectLatest { invoiceListState.value = it.toResult() }
        }
    }

    /**
     * Logs the failure and replaces whatever the list showed with the error state.
     */
    private fun onErrorObservingInvoices(throwable: Throwable) {
        Logger.e(throwable, "Failed to observe invoices")
        invoiceListState.setErrorState()
    }

    /**
     * The download is tracked before any work starts, so a cancelled or failed download still
     * counts once.
     */
    fun onDownloadInvoiceClicked(invoice: InvoiceUiModel) {
        analytics.trackInvoiceDownload(args.productType)
        // Cancelling here stops an older download from posting its file or its states after the
        // new one has begun.
        downloadJob?.cancel()

        downloadJob = viewModelScope.launchCatching(::onDownloadError) {
            // Loading is posted inside the coroutine, so a cancelled earlier job cannot post it
            // after this one does.
            mutableScreenState.post(InvoicesScreenState(uiState = UiState.Loading, stateType = InvoicesScreenStateType.Invoice))
            val file = invoiceDownloader.downloadInvoice(args.productType, invoice.invoice)
            // The file action is posted before Content, so the view gets the file while the
            // Invoice state still reads Loading.
            navigationEvents.post(ShowInvoiceFileAction(file))
            mutableScreenState.post(InvoicesScreenState(uiState = UiState.Content, stateType = InvoicesScreenStateType.Invoice))
        }
    }

    /**
     * Only the Invoice-tagged state turns to Error; the invoice list keeps what it showed.
     */
    private fun onDownloadError(throwable: Throwable) {
        Logger.e(throwable, "Failed to download invoice")
        mutableScreenState.post(InvoicesScreenState(uiState = UiState.Error, stateType = InvoicesScreenStateType.Invoice))
    }

    /** The toolbar's back button: the view closes the list. */
    fun onBackClick() {
        // The action is a lambda that the view runs against itself.
        navigationEvents.post { it.close() }
    }

    // The names the compiled screen's references call them by.
    fun onCloseClicked() = onBackClick()
    /**
     * Retry starts a fresh observation through fetchInvoices.
     */
    fun onRetryClicked() = fetchInvoices()

    /**
     * Unlike the download flow, no job is kept, so repeated taps each run their own fetch.
     */
    fun openDeeplink() {
        analytics.trackAction("more_invoices_ba_extrausage")
        viewModelScope.launchCatching(::onOpenDeeplinkError) {
            mutableScreenState.post(InvoicesScreenState(uiState = UiState.Loading, stateType = InvoicesScreenStateType.Deeplink))
            val deeplink = deeplinkUseCase.source.fetchAllInOneDeeplink()
            // Content is posted before the navigation action here, the reverse of the download
            // order.
            mutableScreenState.post(InvoicesScreenState(uiState = UiState.Content, stateType = InvoicesScreenStateType.Deeplink))
            navigationEvents.post(
                ShowMessageAction(deeplink),
            )
        }
    }

    /**
     * Logged as a warning, and only the Deeplink-tagged state turns to Error.
     */
    private fun onOpenDeeplinkError(throwable: Throwable) {
        Logger.w(throwable)
        mutableScreenState.post(InvoicesScreenState(uiState = UiState.Error, stateType = InvoicesScreenStateType.Deeplink))
    }
}
