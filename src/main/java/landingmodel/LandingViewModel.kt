/*
 * Queues each tap as a navigation action in a buffered channel, which the screen collects through
 * navigationEvents.
 */
package landingmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import nl.fennotec.app.presentation.landing.LandingNavigationAction

/**
 * Turns the landing screen's button taps into navigation actions; each action is delivered once.
 */
class LandingViewModel : ViewModel() {
    /**
     * Buffered, so taps made while nothing is collecting are kept until collection starts.
     */
    private val navigationChannel = Channel<LandingNavigationAction>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each action to a single collector, once.
     */
    val navigationEvents: Flow<LandingNavigationAction> = navigationChannel.receiveAsFlow()

    fun onInformationClicked() {
        // trySend returns at once without suspending, so the click handler never waits for the
        // collector.
        navigationChannel.trySend(LandingNavigationAction.OpenInformation)
    }

    fun onLoginClicked() {
        navigationChannel.trySend(LandingNavigationAction.OpenLogin)
    }
}
