/*
 * Timber calls isLoggable before log, so log only sees info and above. Each kept line becomes a
 * breadcrumb, prefixed with a level letter and, when there is one, the tag.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends log lines to Crashlytics as breadcrumbs, and reports the throwables of warnings and errors
 * as non-fatal exceptions. Verbose and debug lines stay out of the crash logs.
 */
class CrashlyticsTree(
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance(),
) : Timber.Tree() {

    /**
     * Log.INFO is 4, so verbose (2) and debug (3) are rejected, and everything from info to assert
     * passes.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Example: a warning with tag Net and message timeout becomes the breadcrumb W/Net:
        // timeout.
        crashlytics.log(if (tag != null) "${priorityLetter(priority)}/$tag: $message" else "${priorityLetter(priority)}: $message")
        // An info line with a throwable keeps only its message; its throwable is not recorded.
        if (t != null && priority >= Log.WARN) {
            crashlytics.recordException(t)
        }
    }

    private fun priorityLetter(priority: Int): String = when (priority) {
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> priority.toString()
    }
}
