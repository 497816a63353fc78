/*
 * Loads SIM card details into a UI state, and turns three button clicks into URLs for the screen
 * to open. getSimCardDetails maps each Data result through the mapper into a Success state. Error
 * results and errors thrown during the launch both end as Error(Unit). The three click handlers
 * share loadingState and one error path, then post OpenUrl on eventChannel. onMaskToggleClicked
 * only edits a Success state that is already there.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard

import androidx.compose.ui.draw.k_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchSerial
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import com.jalsanix.utility.utils.android.mvvm.model.UIState
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import cu.SimCardDetailsUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import nl.fennotec.app.crosssell.CrossSellMultiSupplier
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.product.mobile.FetchSimCardDetails
import tx.Logger
import app.event.EventChannelFlow
import app.event.EventStateFlow
import state.ComparisonState
import app.bundle.ActivationDeeplinkFetcher
import app.bundle.NewSimCardRequester
import app.bundle.PhoneNumberDeeplinkFetcher

internal class SimCardViewModel(
    private val productsUseCase: FetchSimCardDetails,
    private val mapper: SimCardPlaceholder,
    private val newSimCardRequester: NewSimCardRequester,
    private val activationDeeplinkFetcher: ActivationDeeplinkFetcher,
    private val phoneNumberDeeplinkFetcher: PhoneNumberDeeplinkFetcher,
    private val analytics: HomeMobileSimScreen,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows that state until the first result arrives.
     */
    val uiState = MutableStateFlow<ComparisonState<SimCardDetailsUiModel, Unit>>(ComparisonState.Loading)

    val crossSellHandler by lazy(CrossSellMultiSupplier(2, this))

    /**
     * One-off events are posted to eventChannel, and events wraps that same instance so the screen
     * can collect them.
     */
    val eventChannel = EventStateFlow<SimCardEvent>()
    val events = EventChannelFlow(eventChannel)

    /**
     * All three deeplink actions share this field, so a failure in any of them sets it to ERROR.
     */
    val loadingState = MutableStateFlow(UIState.IDLE)
    val composeLoadingState = loadingState.asStateFlow()

    /**
     * Every getSimCardDetails call passes this one holder to launchSerial.
     */
    private val serialJob = SerialJobHolder(null)

    fun getSimCardDetails() {
        // Errors thrown inside this block go to onSimCardDetailsError, which is the same handler
        // that Error results use below.
        launchSerial(serialJob, ::onSimCardDetailsError) {
            val contents = productsUseCase()
                .emitCaughtErrorsAsState()

            // collectLatest cancels the handling of an older result when a newer one arrives, so
            // the latest emission sets uiState.
            contents.collectLatest { result ->
                when (result) {
                    is StatefulData.Data -> {
                        // The data is split into its first and second components, products and
                        // then details, and the mapper receives them by name.
                        val (products, details) = result.data
                        val uiModel = mapper.invoke(
                            productList = products,
                            simCardDetails = details
                        )
                        uiState.value = ComparisonState.Success(uiModel)
                    }

                    is StatefulData.Error -> {
                        onSimCardDetailsError(result.error)
                    }

                    else -> {
                        // Any state other than Data or Error is shown as Loading.
                        uiState.value = ComparisonState.Loading
                    }
                }
            }
        }
    }

    private fun onSimCardDetailsError(e: Throwable) {
        Logger.error(e)
        // The Unit payload gives the screen no details about the cause; only the log has them.
        uiState.value = ComparisonState.Error(Unit)
    }

    private fun onFetchDeeplinkError(e: Throwable) {
        Logger.error(e)
        loadingState.value = UIState.ERROR
    }

    fun onActivateNewSimCardClicked() {
        // Tracking runs before the launch, so the click is recorded even when fetching the URL
        // fails.
        analytics.trackActivationClicked()
        viewModelScope.launchWithErrorHandler(::onFetchDeeplinkError) {
            // start loading
            k_2.d(loadingState)
            // If this throws, the lines after it are skipped: the stop step does not run, no event
            // is posted, and onFetchDeeplinkError sets loadingState to ERROR.
            val url = activationDeeplinkFetcher.fetchActivationDeeplink()
            // stop loading
            k_2.e(loadingState)
            // The URL is posted only after the stop step, and the screen opens it from events.
            eventChannel.post(SimCardEvent.OpenUrl(url))
        }
    }

    fun onRequestNewPhoneNumberClicked() {
        // This follows the activation flow and differs only in its analytics call and its fetcher.
        analytics.trackNewPhoneNumberClicked()
        viewModelScope.launchWithErrorHandler(::onFetchDeeplinkError) {
            // start loading
            k_2.d(loadingState)
            val url = phoneNumberDeeplinkFetcher.fetchPhoneNumberDeeplink()
            // stop loading
            k_2.e(loadingState)
            eventChannel.post(SimCardEvent.OpenUrl(url))
        }
    }

    fun onRequestNewSimCardClicked() {
        // This follows the same flow as the other two actions, with the new SIM card requester as
        // its URL source.
        analytics.trackNewSimCardClicked()
        viewModelScope.launchWithErrorHandler(::onFetchDeeplinkError) {
            // start loading
            k_2.d(loadingState)
            val url = newSimCardRequester.fetchNewSimCardDeeplink()
            // stop loading
            k_2.e(loadingState)
            eventChannel.post(SimCardEvent.OpenUrl(url))
        }
    }

    /** Shows the PUK code when it is hidden, and hides it when it shows. */
    fun onMaskToggleClicked() {
        val current = uiState.value
        // While Loading or Error, the click does nothing. Example: isPukMasked true becomes a copy
        // with false, and all other fields are kept.
        if (current is ComparisonState.Success) {
            uiState.value = ComparisonState.Success(current.data.copy(isPukMasked = !current.data.isPukMasked))
        }
    }
}
