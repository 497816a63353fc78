/*
 * Runs SIM card activation for a PUK code and reports the result to the screen. Loading and error
 * states go through the state flow. One-off view actions, such as activation success or closing
 * the screen, go through the events holder.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard.activate

import androidx.compose.runtime.s1_2
import androidx.lifecycle.ViewModel
import com.jalsanix.utility.utils.android.extensions.launchCatching
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import logging.Logger
import nl.fennotec.app.domain.product.mobile.ActivateSimCard
import uistate.UiState

class SimCardActivateViewModel(
    private val activateSimCard: ActivateSimCard,
) : ViewModel() {

    /**
     * Kept private so only this ViewModel posts to it; the view reads the same holder through
     * events.
     */
    private val mutableEvents = EventHolder<SimActivationView>()
    val events: EventHolder<SimActivationView> = mutableEvents

    private val mutableState = EventStateFlow<UiState>()
    val state = EventChannelFlow(mutableState)
    private val safeRunner = SerialJobHolder(null)

    /**
     * The PUK code is passed to activateSimCard.activate unchanged, with no checks here.
     */
    fun onActivateClick(pukCode: String) {
        s1_2.k(this).launchCatching(
            onError = {
                Logger.logException(it)
                mutableState.post(UiState.Error)
            }
        ) {
            // Loading is posted before activate, and ActivateSimCardAction only after activate
            // returns, so a thrown exception skips the success action.
            safeRunner.execute {
                mutableState.post(UiState.Loading)
                activateSimCard.activate(pukCode)
                mutableEvents.post(ActivateSimCardAction())
            }
        }
    }

    /** Closes the activation screen, as its toolbar's back button asks. */
    fun popBackStackAction() {
        mutableEvents.post(CloseEventHandler())
    }
}
