/*
 * Sends formatted log lines and ERROR throwables to FirebaseCrashlytics.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree(val formatter: LogFormatter, val reporter: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose, debug and assert lines are dropped; every other priority is logged.
        if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.ASSERT) {
            val formatted = formatter.format(tag, priority, message)
            reporter.log(formatted)
        }
        // Throwables at lower priorities are not recorded.
        if (t != null && priority == Log.ERROR) {
            reporter.recordException(t)
        }
    }
}
