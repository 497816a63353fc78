/*
 * Writes a prefixed line to the Crashlytics log for each screen name it receives.
 */
package tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Leaves a breadcrumb in the crash log for each tracked screen name, so a crash report shows the
 * screens (and analytics events) that led up to it.
 */
class ScreenTracker(
    private val crashlytics: FirebaseCrashlytics,
) {
    fun trackScreenName(name: String) {
        // Crashlytics keeps these log lines and attaches them to the next crash report it sends.
        crashlytics.log("Screen: $name")
    }
}
