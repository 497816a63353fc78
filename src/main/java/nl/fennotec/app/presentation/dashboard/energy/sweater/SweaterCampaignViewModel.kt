/*
 * Fetches the sweater campaign's deep link when the user asks to hear more, and hands the link to
 * the screen as a select action. A single state flow starts at Content and goes to Loading during
 * the fetch. It returns to Content after the action is dispatched, or goes to Error, with a log
 * entry, if the sign-up handling fails.
 */
package nl.fennotec.app.presentation.dashboard.energy.sweater

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchCatching
import app.event.EventHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductRouter
import uistate.UiState

internal class SweaterCampaignViewModel(
    private val deeplinkRouter: DeeplinkProductRouter
) : ViewModel() {

    /**
     * Starts as Content so the campaign shows before any tap; only the tap handler and its error
     * handler write it.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Content)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /** The state of opening the campaign's sign-up link, as the campaign screen reads it. */
    val openUrlState: StateFlow<UiState> get() = uiState

    private val actionsHolder = EventHolder<SweaterActions>()
    val actions: EventHolder<SweaterActions> = actionsHolder

    fun onTellMeMoreClicked() {
        viewModelScope.launchCatching(
            onError = ::onSignUpError
        ) {
            mutableUiState.value = UiState.Loading
            val url = deeplinkRouter.api.fetchSweaterCampaignDeepLink()
            // The url is dispatched before the state goes back to Content; if the fetch throws,
            // this line and the next are skipped.
            actionsHolder.invokeWithValue(SweaterSelectAction(url))
            mutableUiState.value = UiState.Content
        }
    }

    private fun onSignUpError(e: Throwable) {
        mutableUiState.value = UiState.Error
        Logger.exception(e, "Failed to open sweater campaign url")
    }
}
