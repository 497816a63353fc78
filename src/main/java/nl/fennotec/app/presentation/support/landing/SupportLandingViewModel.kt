/*
 * Drives the support landing screen by turning the customer's active energy, mobile and all-in-one
 * products into lists of support items, and by turning taps on those items into one-shot actions.
 * Product observation starts the first time deeplinkLazy is read, or again through onClickRetry,
 * and writes Loading, success or error into productsState. Most taps post an action right away.
 * Taps that need a URL first run a suspending lookup in a coroutine and post OpenUrl only if it
 * succeeds; otherwise they set uiState to ERROR. Every action goes through actionEvents, which the
 * screen reads as actionEventFlow.
 */
package nl.fennotec.app.presentation.support.landing

import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import androidx.compose.ui.draw.k_2
import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.android.mvvm.model.UIState
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import deeplink.FetchActivateSimDeeplink
import deeplink.FetchRequestSimDeeplink
import app.event.EventChannelFlow
import app.event.EventStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import logging.Logger
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem
import sv.SupportLandingUIModel as SupportLanding
import state.ComparisonState
import uistate.setError
import uistate.setSuccess

/**
 * The two SIM services are reached through their repository property to fetch the request-SIM and
 * activate-SIM URLs. The move use case builds its URL from a product type, and the start-date use
 * case takes no argument.
 */
class SupportLandingViewModel constructor(
    private val observeProducts: ObserveProducts,
    private val supportLandingMapper: LandingFeature,
    private val fetchMoveDeeplink: FetchMoveDeeplink,
    private val fetchEnergyChangeStartDeeplink: FetchEnergyChangeStartDeeplink,
    private val supportService: FetchRequestSimDeeplink,
    private val contractService: FetchActivateSimDeeplink,
) : ViewModel() {

    /**
     * One holder, passed to launchSerialJob on every startObserving call, including the retries
     * from onClickRetry.
     */
    private val serialJob = SerialJobHolder(null)

    /**
     * Every action from the click handlers and from openDeeplink is posted here.
     */
    private val actionEvents = EventStateFlow<SupportLandingAction>()
    /**
     * Screen-facing view of actionEvents; the private flow itself is never exposed.
     */
    val actionEventFlow = EventChannelFlow(actionEvents)

    /**
     * Starts as Loading until the first combined result arrives.
     */
    private val productsState =
        MutableStateFlow<ComparisonState<SupportLanding, Unit>>(
            ComparisonState.Loading
        )

    /**
     * The first read of value calls startObserving once and returns a read-only view of
     * productsState. Later reads reuse that flow without starting observation again, so a new
     * attempt after an error has to go through onClickRetry.
     */
    val deeplinkLazy = lazy {
        startObserving()
        productsState.asStateFlow()
    }

    /**
     * Starts as IDLE; openDeeplink sets it to ERROR when a URL lookup fails.
     */
    private val uiState = MutableStateFlow(UIState.IDLE)

    init {
        r1_2.c(uiState)
    }


    /**
     * Maps a tapped item to an action. Branches that yield an action fall through to the trailing
     * let, which posts it at once. The deeplink branches return early, so nothing is posted here;
     * openDeeplink posts OpenUrl later, or nothing if the lookup fails. Example:
     * MobileViewInvoices yields OpenInvoices(ProductType.Mobile), which is posted immediately.
     */
    fun onClickItem(supportLandingItem: SupportLandingItem) {
        when (supportLandingItem) {
            SupportLandingItem.EnergyChangeMonthlyAmount -> {
                SupportLandingAction.OpenEnergyMonthlyAmountManager
            }

            SupportLandingItem.EnergyViewContract,
            SupportLandingItem.Ai1ViewContracts -> {
                // The else arm only makes this when exhaustive over all items. The enclosing
                // branch lets through just the two listed items, so else is not reached. The same
                // holds for the matching inner when blocks below.
                val productType = when (supportLandingItem) {
                    SupportLandingItem.EnergyViewContract -> ProductType.Energy
                    SupportLandingItem.Ai1ViewContracts -> ProductType.AllInOne
                    else -> ProductType.Energy
                }
                SupportLandingAction.OpenContracts(productType)
            }

            SupportLandingItem.EnergyViewInvoices,
            SupportLandingItem.Ai1ViewInvoices,
            SupportLandingItem.MobileViewInvoices -> {
                val productType = when (supportLandingItem) {
                    SupportLandingItem.EnergyViewInvoices -> ProductType.Energy
                    SupportLandingItem.Ai1ViewInvoices -> ProductType.AllInOne
                    SupportLandingItem.MobileViewInvoices -> ProductType.Mobile
                    else -> ProductType.Mobile
                }
                SupportLandingAction.OpenInvoices(productType)
            }


            // Returns instead of yielding a value because the URL is fetched asynchronously, and
            // openDeeplink posts the result itself.
            SupportLandingItem.EnergyReportMove -> {
                openDeeplink {
                    fetchMoveDeeplink.buildDeeplink(ProductType.Energy)
                }
                return
            }

            SupportLandingItem.EnergyChangePaymentDetails,
            SupportLandingItem.Ai1ChangePaymentDetails,
            SupportLandingItem.MobileChangePaymentDetails -> {
                val productType = when (supportLandingItem) {
                    SupportLandingItem.EnergyChangePaymentDetails -> ProductType.Energy
                    SupportLandingItem.Ai1ChangePaymentDetails -> ProductType.AllInOne
                    SupportLandingItem.MobileChangePaymentDetails -> ProductType.Mobile
                    else -> ProductType.Energy
                }
                SupportLandingAction.OpenChangePaymentDetails(productType)
            }

            SupportLandingItem.EnergyChangeInformation,
            SupportLandingItem.Ai1ChangeInformation,
            SupportLandingItem.MobileChangeInformation -> {
                val productType = when (supportLandingItem) {
                    SupportLandingItem.EnergyChangeInformation -> ProductType.Energy
                    SupportLandingItem.Ai1ChangeInformation -> ProductType.AllInOne
                    SupportLandingItem.MobileChangeInformation -> ProductType.Mobile
                    else -> ProductType.Energy
                }
                SupportLandingAction.OpenChangeInformation(productType)
            }

            SupportLandingItem.EnergyChangeStartDate -> {
                openDeeplink { fetchEnergyChangeStartDeeplink.buildDeeplink() }
                return
            }

            SupportLandingItem.Ai1ReportMove -> {
                openDeeplink {
                    fetchMoveDeeplink.buildDeeplink(ProductType.AllInOne)
                }
                return
            }

            SupportLandingItem.Ai1Support -> {
                // The topic string is passed to OpenChatBot unchanged; the setup item below passes
                // a different one.
                SupportLandingAction.OpenChatBot("Probleemoplosser_S&C_Allesin1")
            }

            SupportLandingItem.Ai1SetupSupport -> {
                SupportLandingAction.OpenChatBot("Hulp bij installatie")
            }

            SupportLandingItem.MobileBuyExtraCredit -> SupportLandingAction.OpenBuyExtraCredit

            // Fetched through the repository of the request-SIM service. Like the other URL items,
            // this returns before the let.
            SupportLandingItem.MobileRequestSim -> {
                openDeeplink {
                    supportService.repository.fetchRequestSimDeeplink()
                }
                return
            }

            SupportLandingItem.MobileActivateSim -> {
                openDeeplink { contractService.repository.fetchActivateSimDeeplink() }
                return
            }

            SupportLandingItem.MobileReportMove -> {
                openDeeplink { fetchMoveDeeplink.buildDeeplink(ProductType.Mobile) }
                return
            }

        }.let { actionEvents.post(it) }
    }

    /**
     * Launches a coroutine that awaits useCase and posts OpenUrl with its result. If useCase
     * throws, the error handler logs the failure and sets uiState to ERROR, and no OpenUrl is
     * posted, so that tap produces no action.
     */
    private fun openDeeplink(useCase: suspend () -> String) = s1_2.k(this).launchCatching({ throwable ->
        Logger.d(throwable, "Failed to open deeplink")
        uiState.value = UIState.ERROR
    }) {
        k_2.d(uiState)
        // Suspends until the URL arrives; the post below runs only after a successful lookup.
        val openUrl = useCase()
        k_2.e(uiState)
        actionEvents.post(SupportLandingAction.OpenUrl(openUrl))
    }


    /** The questions card: the FAQ opens. */
    fun onClickSupport() = actionEvents.post(SupportLandingAction.OpenFaq)

    /**
     * Posts OpenContact directly, with no loading step.
     */
    fun onClickContact() = actionEvents.post(SupportLandingAction.OpenContact)

    /** After a failure the products are observed again. */
    fun onClickRetry() = startObserving()

    /**
     * Combines the three product streams and maps each combined result to a SupportLanding model.
     * combine emits only after all three flows have produced a value, and again whenever any of
     * them changes. Until all three have answered, productsState stays Loading. An exception from
     * the streams or the mapping reaches the error handler, which logs it and sets productsState
     * to error.
     */
    fun startObserving() {
        launchSerialJob(serialJob, { throwable ->
            Logger.d(throwable, "Something went wrong observing products")
            productsState.setError()
        }) {
            combine(
                observeProducts(ProductType.Energy),
                observeProducts(ProductType.Mobile),
                observeProducts(ProductType.AllInOne)
            ) { energyProductsResult, mobileProductsResult, allInOneProductsResult ->
                val energyProduct =
                    energyProductsResult.getDataOrNull()?.activeProduct as? EnergyProduct

                val mobileProduct =
                    mobileProductsResult.getDataOrNull()?.activeProduct as? MobileProduct

                val allInOneProduct =
                    allInOneProductsResult.getDataOrNull()?.activeProduct as? AllInOneProduct

                // A running contract (fixed price or variable) gets five items, including the
                // start-date change. A terminated one drops the start date and adds invoices and
                // report move, six items in all. Because this when is used as a value, it must
                // cover every type.
                val energy = energyProduct?.let {
                    when (it.type) {
                        EnergyProduct.Type.FIXED_PRICE,
                        EnergyProduct.Type.VARIABLE -> {
                            listOf(
                                SupportLandingItem.EnergyChangeStartDate,
                                SupportLandingItem.EnergyChangeMonthlyAmount,
                                SupportLandingItem.EnergyViewContract,
                                SupportLandingItem.EnergyChangePaymentDetails,
                                SupportLandingItem.EnergyChangeInformation
                            )
                        }

                        EnergyProduct.Type.TERMINATED -> {
                            listOf(
                                SupportLandingItem.EnergyChangeMonthlyAmount,
                                SupportLandingItem.EnergyViewContract,
                                SupportLandingItem.EnergyViewInvoices,
                                SupportLandingItem.EnergyReportMove,
                                SupportLandingItem.EnergyChangePaymentDetails,
                                SupportLandingItem.EnergyChangeInformation
                            )
                        }
                    }
                }

                // ACTIVE gives six items. SIM_REQUESTED gives only activate SIM plus the
                // payment-details and information change items, three in all.
                val mobile = mobileProduct?.let {
                    when (it.status) {
                        MobileProduct.Status.ACTIVE -> {
                            listOf(
                                SupportLandingItem.MobileViewInvoices,
                                SupportLandingItem.MobileRequestSim,
                                SupportLandingItem.MobileBuyExtraCredit,
                                SupportLandingItem.MobileReportMove,
                                SupportLandingItem.MobileChangePaymentDetails,
                                SupportLandingItem.MobileChangeInformation
                            )
                        }

                        MobileProduct.Status.SIM_REQUESTED -> {
                            listOf(
                                SupportLandingItem.MobileActivateSim,
                                SupportLandingItem.MobileChangePaymentDetails,
                                SupportLandingItem.MobileChangeInformation
                            )
                        }
                    }
                }

                // IN_SETUP offers setup support and no report move, five items in all. ACTIVE,
                // NOT_STARTED and CLOSED share the six-item list, which has general support and
                // report move.
                val allInOne = allInOneProduct?.let {
                    when (it.state) {
                        AllInOneProduct.State.IN_SETUP -> {
                            listOf(
                                SupportLandingItem.Ai1ViewContracts,
                                SupportLandingItem.Ai1ViewInvoices,
                                SupportLandingItem.Ai1SetupSupport,
                                SupportLandingItem.Ai1ChangePaymentDetails,
                                SupportLandingItem.Ai1ChangeInformation
                            )
                        }

                        AllInOneProduct.State.ACTIVE,
                        AllInOneProduct.State.NOT_STARTED,
                        AllInOneProduct.State.CLOSED,
                        -> {
                            listOf(
                                SupportLandingItem.Ai1ViewContracts,
                                SupportLandingItem.Ai1ViewInvoices,
                                SupportLandingItem.Ai1Support,
                                SupportLandingItem.Ai1ReportMove,
                                SupportLandingItem.Ai1ChangePaymentDetails,
                                SupportLandingItem.Ai1ChangeInformation
                            )
                        }
                    }
                }
                // The argument order is energy, allInOne, mobile. Each one is null when there is
                // no matching active product.
                SupportLanding(energy, allInOne, mobile)
            }.collectLatest {
                productsState.setSuccess(it)
            }
        }
    }
}
