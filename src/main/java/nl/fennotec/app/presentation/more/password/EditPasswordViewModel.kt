/*
 * Holds the edit-password screen's state and its one-off view events. A click fetches the
 * edit-password deeplink and hands it to the view as ShowPasswordErrorAction, and the close click
 * emits a handler that closes the view. state reports Loading, Content or Error for that fetch.
 */
package nl.fennotec.app.presentation.more.password

import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import app.logging.Logger
import uistate.UiState
import com.jalsanix.utility.utils.android.extensions.b_2
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductSource

class EditPasswordViewModel(
    private val deeplinkRepository: DeeplinkProductSource,
) : ViewModel() {

    private val mutableState = EventStateFlow<UiState>()
    val state = EventChannelFlow(mutableState)

    private val mutableEvents = EventHolder<PasswordView>()
    val events = mutableEvents

    fun onEditPasswordClicked() {
        b_2.d(s1_2.k(this), {
            mutableState.post(UiState.Error)
            Logger.logError(it, "Failed to open edit password url")
        }) {
            mutableState.post(UiState.Loading)

            val deeplink = deeplinkRepository.repository.fetchEditPasswordDeeplink()
            mutableEvents.invokeWithValue(ShowPasswordErrorAction(deeplink))

            // Content is posted only after the action has been handed to the view events.
            mutableState.post(UiState.Content)
        }
    }

    fun onCloseClicked() = mutableEvents.invokeWithValue(EditPasswordEventHandler())
}
