/*
 * Reports the More screen through TrackedScreen, with start as the trigger.
 */
package app.di3

import analytics.ConfigRepository
import nl.fennotec.app.presentation.generic.analytics.Screen
import tracking.TrackedScreen

/** The More tab's screen for analytics, reported when its view model starts. */
class EventSource(configRepository: ConfigRepository) : TrackedScreen(configRepository) {
    override val screen: Screen = Screen.More

    /**
     * start only calls the inherited onResume, so its effect repeats on every call.
     */
    fun start() = onResume()
}
