/*
 * Builds the dashboard header offer for one product type and routes what the user does with it.
 * Three use-case flows (cross-sell offer, renewal offer, product list) are combined into one
 * DashboardNavigator, which is exposed as LiveData. The header is a renewal card, a cross-sell
 * header, NoDashboardOffer or null. Clicks go through onOpenOfferClicked, which either posts a
 * HeaderAction on eventChannel or fetches a URL while deepLinkState tracks Loading, Content or
 * Error. For a renewal card, updateOfferHeader shows the dismissal dialog through offerState, and
 * onConfirmOfferDismissal then hides it and runs the dismiss use case.
 */
package nl.fennotec.app.presentation.dashboard.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.android.extensions.launchWithContext
import app.event.EventChannelFlow
import app.event.EventStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import locale.AppLocales
import logging.Logger
import nl.fennotec.app.domain.crosssell.CrossSellSource
import nl.fennotec.app.domain.crosssell.ObserveDashboardCrossSellOffer
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.generic.filterAndUnwrapData
import nl.fennotec.app.domain.generic.flowOnDispatcher
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.domain.renewal.DismissDashboardRenewalOffer
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOfferType
import nl.fennotec.app.presentation.dashboard.mobile.HomeMobileScreen
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer
import offers.NoDashboardOffer
import app.dashboard.offers.OfferDisplayState
import app.dashboard.offers.OfferEndDate
import app.dashboard.offers.RenewalCardOffer
import org.joda.time.DateTime
import uistate.UiState

/**
 * productType is passed to every observe, fetch and dismiss use case, so each instance serves the
 * header of a single product.
 */
class DashboardHeaderViewModel(
    private val crossSellUseCase: ObserveDashboardCrossSellOffer,
    private val renewalOfferUseCase: ObserveContractRenewalOffer,
    private val productUseCase: ObserveProducts,
    private val crossSellAddressRepository: CrossSellSource,
    private val dismissRenewalOffer: DismissDashboardRenewalOffer,
    private val featureToggles: FeatureToggles,
    private val fetchEnergyDeeplink: FetchEnergyRenewalOfferDeeplink,
    private val fetchMobileDeeplink: FetchMobileRenewalOfferDeeplink,
    private val homeMobileScreen: HomeMobileScreen,
    private val productType: ProductType,
) : ViewModel() {

    /**
     * The combined flow is not built or collected until dashboardHeader is first read. combine
     * emits only after all three sources have emitted at least once. catch logs an upstream
     * failure, and the flow then completes, so the header keeps its last value.
     */
    private val _dashboardHeaderLazy = lazy {
        combine(
            crossSellUseCase(productType),
            renewalOfferUseCase(productType)
                .onEach { renewalOfferResult ->
                    if (renewalOfferResult.getDataOrNull() is RenewalOffer.Mobile) {
                        // This runs on every renewal emission that holds a mobile offer, so each
                        // repeated emission logs the shown event again.
                        homeMobileScreen.navigation.logEvent("dashboard_mobile_renewal_offer_shown", null, null)
                    }
                }
                .filterAndUnwrapData(),
            productUseCase.fetchProducts(productType)
                .filterAndUnwrapData()
                .map { products ->
                    // Offers are hidden when this product is inactive while another product is active
                    !products.currentProduct.isActive && products.otherProducts.any { it.isActive }
                },
        ) { crossSellOffer, renewalOffer, isInactiveWithOtherActiveProducts ->
            buildDashboardHeader(crossSellOffer, renewalOffer, isInactiveWithOtherActiveProducts)
        }
            .flowOnDispatcher()
            .catch { e -> Logger.warn(e, message = "Failed to observe dashboard offer") }
            .asLiveData()
    }
    /**
     * Reading this property triggers the lazy block above, so all readers share the same LiveData.
     */
    val dashboardHeader: LiveData<DashboardNavigator?> by _dashboardHeaderLazy

    /**
     * Starts as Content. Only openDeepLink and its error callback change it.
     */
    private val _deepLinkState = MutableStateFlow<UiState>(UiState.Content)
    val deepLinkState = _deepLinkState.asStateFlow()

    /**
     * Receives every HeaderAction this ViewModel posts. The UI reads it through eventFlow.
     */
    private val eventChannel = EventStateFlow<HeaderAction>()
    val eventFlow = EventChannelFlow(eventChannel)

    /**
     * Starts as Hidden. It becomes Shown only when updateOfferHeader receives a RenewalCardOffer.
     */
    private val _offerState = MutableStateFlow<OfferDisplayState>(OfferDisplayState.Hidden)
    val offerState = _offerState.asStateFlow()

    /**
     * Used only by the dismissal coroutine, so a failed dismiss is logged instead of being thrown.
     */
    private val exceptionHandler = ErrorHandler()

    fun hideOffer() {
        _offerState.value = OfferDisplayState.Hidden
    }

    /**
     * The dialog is hidden before the dismiss call starts, so the UI does not wait for the use
     * case. Only a mobile card logs the negative-click event.
     */
    fun onConfirmOfferDismissal(offer: RenewalCardOffer) {
        _offerState.value = OfferDisplayState.Hidden
        when (offer) {
            is RenewalCardOffer.MobileRenewal -> {
                homeMobileScreen.navigation.logEvent("dashboard_mobile_renewal_offer_negclick", null, null)
            }
            else -> {
                // Do nothing
            }
        }
        viewModelScope.launchWithContext(exceptionHandler) {
            dismissRenewalOffer(productType)
        }
    }

    private fun buildDashboardHeader(
        crossSellOffer: CrossSellAddressOffer?,
        renewalOffer: RenewalOffer?,
        isInactiveWithOtherActiveProducts: Boolean,
    ): DashboardNavigator? {
        // The cases are checked in order. If this product is inactive while another product is
        // active, the result is NoDashboardOffer even when a renewal offer exists. Otherwise a
        // renewal offer wins over a cross-sell offer.
        return if (isInactiveWithOtherActiveProducts) {
            NoDashboardOffer
        } else if (renewalOffer != null) {
            // The toggle is read each time the header is rebuilt. Only the energy card keeps the
            // value.
            val newFlow = featureToggles.isNewRenewalFlowEnabled()
            when (renewalOffer) {
                is RenewalOffer.Mobile -> RenewalCardOffer.MobileRenewal(renewalOffer)
                is RenewalOffer.AllInOne -> RenewalCardOffer.AllInOneRenewal(renewalOffer)
                is RenewalOffer.Energy -> {
                    // A Custom type formats its end date with the pattern "d MMMM" in the app
                    // locale, so the fifth of March gives "5 March" under an English locale. A
                    // Standard type carries no date.
                    val offerEndDate = when (val type = renewalOffer.type) {
                        is RenewalOfferType.Custom -> {
                            OfferEndDate.Custom(
                                type.endDate.toLocalDate().toString("d MMMM", AppLocales.locale)
                            )
                        }
                        is RenewalOfferType.Standard -> OfferEndDate.Standard
                    }
                    RenewalCardOffer.EnergyRenewal(
                        offer = renewalOffer,
                        offerType = offerEndDate,
                        newFlow = newFlow
                    )
                }
            }
        } else {
            // If there is neither a renewal offer nor a cross-sell offer, the header value is
            // null.
            crossSellOffer?.let { DashboardCrossSellOfferHeaderUiModel(it) }
        }
    }

    /**
     * For a cross-sell header, this stores the current time as the last sync time on the source's
     * api. For a renewal card, it opens the dismissal dialog. Any other offer type does nothing.
     */
    fun updateOfferHeader(dashboardOfferHeader: DashboardOffer) {
        when (dashboardOfferHeader) {
            is DashboardCrossSellOfferHeaderUiModel -> {
                crossSellAddressRepository.api.setLastSyncTime(DateTime.now())
            }
            is RenewalCardOffer -> {
                _offerState.value = OfferDisplayState.Shown(dashboardOfferHeader)
            }
        }
    }

    /**
     * All-in-one renewals always post an event, mobile renewals always open a deep link, and
     * energy renewals depend on the toggle.
     */
    fun onOpenOfferClicked(dashboardOfferHeader: DashboardOffer) {
        when (dashboardOfferHeader) {
            is DashboardCrossSellOfferHeaderUiModel -> {
                eventChannel.post(HeaderAction.OpenCrossSell(dashboardOfferHeader.crossSellOffer))
            }
            is RenewalCardOffer -> {
                when (dashboardOfferHeader) {
                    is RenewalCardOffer.AllInOneRenewal -> {
                        eventChannel.post(HeaderAction.OpenAllInOneRenewal(dashboardOfferHeader.offer))
                    }
                    is RenewalCardOffer.EnergyRenewal -> {
                        // The toggle is read again at click time rather than taken from the card's
                        // newFlow. When it is off, the URL is fetched. When it is on, the offer is
                        // posted for in-app handling.
                        if (!featureToggles.isNewRenewalFlowEnabled()) {
                            openDeepLink { fetchEnergyDeeplink() }
                        } else {
                            eventChannel.post(HeaderAction.OpenEnergyRenewal(dashboardOfferHeader.offer))
                        }
                    }
                    is RenewalCardOffer.MobileRenewal -> {
                        homeMobileScreen.navigation.logEvent("dashboard_mobile_renewal_offer_click", null, null)
                        openDeepLink { fetchMobileDeeplink() }
                    }
                }
            }
        }
    }

    /**
     * Shared by the energy and mobile links. The state goes to Loading, the suspend fetch runs,
     * OpenUrl is posted, and the state returns to Content. If the fetch throws, the last two steps
     * are skipped and onError runs instead.
     */
    private fun openDeepLink(deepLinkUseCase: suspend () -> String) {
        viewModelScope.launchCatching(
            onError = ::onEnergyRenewalOfferDeeplinkError
        ) {
            _deepLinkState.value = UiState.Loading
            val url = deepLinkUseCase()
            eventChannel.post(HeaderAction.OpenUrl(url))
            _deepLinkState.value = UiState.Content
        }
    }

    /**
     * Error stays set until the next openDeepLink call sets Loading again.
     */
    private fun onEnergyRenewalOfferDeeplinkError(e: Throwable) {
        Logger.error(e, message = "Failed to get energy renewal offer deeplink")
        _deepLinkState.value = UiState.Error
    }

    // The energy dashboard screen reads the header's states and hands on its clicks under these
    // names.
    val headerUiModel get() = dashboardHeader
    val offerDialogState get() = offerState
    val navigationEvents get() = eventFlow
    val openUrlState get() = deepLinkState

    /**
     * A dismiss click only records state or opens the dialog. The renewal offer is dismissed only
     * after onConfirmOfferDismissal.
     */
    fun onDismissOfferClicked(dashboardOfferHeader: DashboardOffer) = updateOfferHeader(dashboardOfferHeader)

    /**
     * Cancelling just hides the dialog and leaves the offer in place.
     */
    fun onCancelOfferDismissal() = hideOffer()

    /**
     * Keyed as a CoroutineExceptionHandler so the coroutine machinery finds it in the context. It
     * only logs and leaves every state flow unchanged.
     */
    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception, message = "Failed to dismiss renewal offer")
        }
    }
}
