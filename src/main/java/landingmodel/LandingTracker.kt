/*
 * Supplies Screen.Landing as the screen the TrackedScreen base class works with, and passes the
 * analytics repository up to it.
 */
package landingmodel

import analytics.ConfigRepository
import nl.fennotec.app.presentation.generic.analytics.Screen
import tracking.TrackedScreen

/** Reports the logged-out landing screen to analytics each time it is resumed. */
class LandingTracker(analytics: ConfigRepository) : TrackedScreen(analytics) {
    override val screen: Screen = Screen.Landing
}
