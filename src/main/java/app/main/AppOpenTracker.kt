package app.main

import android.app.Activity
import fu.AnalyticsHub
import nl.fennotec.app.ActivityLifecycleDefaults
import nl.fennotec.app.deeplink.DeeplinkLandingActivity
import nl.fennotec.app.splash.SplashActivity

class AppOpenTracker(
    private val analytics: AnalyticsHub,
) : ActivityLifecycleDefaults {

    /**
     * Counts activities between onStart and onStop; zero means nothing is visible, so the next
     * start is an app open.
     */
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        // An app open is the first started activity, unless it is a splash or deeplink entry point.
        val activityShown = (startedCount == 0)

        if (
            activityShown &&
            activity !is SplashActivity &&
            activity !is DeeplinkLandingActivity
        ) {
            analytics.tracker.logEvent("user_opens_app", null, null)
        }

        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Pairs with the increment in onActivityStarted; skipping a stop would keep the count
        // above zero and suppress later app opens.
        startedCount--
    }
}
