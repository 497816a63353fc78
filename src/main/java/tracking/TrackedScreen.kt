/*
 * Base for screens that report to ConfigRepository. Subclasses supply the screen, and every report
 * method, whatever its name, sends that screen or an event through the optional analytics. When
 * the analytics is null, every method does nothing.
 */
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
    /**
     * Read on every report, so a subclass may compute it afresh each time.
     */
    abstract val screen: Screen

    fun onResume() {
        // Because screenAnalytics is null-checked, every report is a no-op for an instance built
        // with null.
        screenAnalytics?.trackScreen(screen)
    }

    /** [onResume], as the All-in-1 details screens call it when they resume. */
    fun trackScreen() = onResume()

    /** [onResume], as the tariffs details screen calls it when it resumes. */
    fun trackScreenView() = onResume()

    /** [onResume], as the report-move view model calls it when it starts. */
    fun ref() = onResume()

    /** [onResume], as the feedback screen calls it when it resumes. */
    fun onScreenResumed() = onResume()

    /** [onResume], as the internet details screen calls it when it resumes. */
    fun loadContent() = onResume()

    /** [onResume], as the settings view model reports its screen when it starts. */
    fun initialize() = onResume()

    /** Reports [event] with its [properties] (the settings' switches). */
    fun track(event: String, properties: Map<String, String>) {
        // Mind the argument order: the properties come first, then the event name.
        screenAnalytics?.trackEvent(properties, event)
    }

    /** Reports the screen as its fragment leaves the foreground (pauses). */
    fun stop() {
        // Sends the same screen report as onResume, so pausing counts as another screen view.
        screenAnalytics?.trackScreen(screen)
    }

    /** The same report as [stop], under the name the mobile dashboard calls. */
    fun release() = stop()
}
