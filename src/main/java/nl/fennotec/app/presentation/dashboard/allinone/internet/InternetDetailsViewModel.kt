/*
 * Holds the internet card and screen state, and turns button clicks into analytics events, network
 * loads and one-shot screen events. Both the change-settings click and the improve-internet click
 * follow the same steps. Each logs an event and sets uiState to Loading. It then fetches the
 * All-in-1 deeplink from the repository, sets uiState back to Content and posts OpenUrl. If the
 * request fails, the onError callback passed to launchOnError sets Error instead. The support
 * click posts OpenChatBot directly and leaves uiState unchanged.
 */
package nl.fennotec.app.presentation.dashboard.allinone.internet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchOnError
import app.event.EventChannelFlow
import app.event.EventStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import uistate.UiState

class InternetDetailsViewModel(
    card: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    private val productRepository: AllInOneRepository,
    private val analytics: InternetAllInOneScreen
) : ViewModel() {
    private val uiState = MutableStateFlow<UiState>(UiState.Content)
    val state = uiState.asStateFlow()
    /**
     * Mutable and internal so that ActiveInternetCardSupplier can wrap it.
     */
    internal val cardState = MutableStateFlow(card)
    /**
     * The lazy is built from the supplier, which fits the function type it expects. The flow is
     * made on the first read of activeInternetCardState, and later reads reuse it.
     */
    private val lazyCardState = lazy(ActiveInternetCardSupplier(this))
    val activeInternetCardState
        get() = lazyCardState.value
    private val events = EventStateFlow<InternetDetailsEvent>()
    internal val eventFlow = EventChannelFlow(events)
    internal fun onClickChangeInternetSettings() {
        analytics.analyticsTracker.logEvent("ba_change_internet", null, null)
        // Fetches the settings URL and asks the screen to open it
        launchOnError(
            coroutineScope = viewModelScope,
            onError = { uiState.value = UiState.Error },
            request = {
                uiState.value = UiState.Loading
                val url = productRepository.source.fetchAllInOneDeeplink()
                uiState.value = UiState.Content
                events.post(InternetDetailsEvent.OpenUrl(url))
            }
        )
    }

    // The members the internet details screen calls.

    /** "Verbeter je internet": the All-in-1 order page of the portal, where extras such as a wifi booster are ordered. */
    internal fun onClickImproveInternet() {
        analytics.analyticsTracker.logEvent("ba_improve_internet", null, null)
        // Fetches and opens the same deeplink as onClickChangeInternetSettings; only the analytics
        // event name differs.
        launchOnError(
            coroutineScope = viewModelScope,
            onError = { uiState.value = UiState.Error },
            request = {
                uiState.value = UiState.Loading
                val url = productRepository.source.fetchAllInOneDeeplink()
                uiState.value = UiState.Content
                events.post(InternetDetailsEvent.OpenUrl(url))
            }
        )
    }

    /** Help with the internet: the chat bot on its internet topic. */
    internal fun onClickSupport() = events.post(InternetDetailsEvent.OpenChatBot())
}
