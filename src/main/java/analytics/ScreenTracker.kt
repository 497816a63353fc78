/*
 * Hooks into the activity lifecycle and logs a Firebase screen_view event named after the activity
 * class on every resume.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import nl.fennotec.app.ActivityLifecycleDefaults

/**
 * Logs a screen view to Firebase Analytics each time an activity comes to the front.
 */
class ScreenTracker(context: Context) : ActivityLifecycleDefaults {
    /**
     * getInstance returns the app-wide analytics instance, so no setup is done here.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun onActivityResumed(activity: Activity) {
        // The simple class name serves as both screen name and class. Because each resume logs,
        // returning to the same activity logs it again.
        val screen = activity::class.java.simpleName
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen)
            },
        )
    }
}
