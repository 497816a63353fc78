package tracking

import analytics.ConfigRepository
import nl.fennotec.app.presentation.generic.analytics.Screen

/**
 * A screen that reports itself to analytics each time it is resumed. Built without an analytics
 * backend (null) it reports nothing.
 */
abstract class TrackedScreen(
    private val screenAnalytics: ConfigRepository?,
) {
    abstract val screen: Screen

    fun onResume() {
        screenAnalytics?.trackScreen(screen)
    }

    /** Reports the screen as its fragment leaves the foreground (pauses). */
    fun stop() {
        screenAnalytics?.trackScreen(screen)
    }

    /** The same report as [stop], under the name the mobile dashboard calls. */
    fun release() = stop()
}
