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
}
