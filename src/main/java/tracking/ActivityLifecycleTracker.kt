/*
 * Overrides the lifecycle callbacks worth logging and routes each through one helper that writes
 * an info line via Timber; the callbacks it does not override come from ActivityLifecycleDefaults.
 */
package tracking

import android.app.Activity
import android.os.Bundle
import nl.fennotec.app.ActivityLifecycleDefaults
import timber.log.Timber

/**
 * Logs each activity lifecycle step, so the crash logs and the debug menu's lifecycle log show the
 * path through the app.
 */
class ActivityLifecycleTracker : ActivityLifecycleDefaults {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    private fun log(activity: Activity, step: String) {
        // Uses the class's simple name, so a MainActivity being resumed logs "Lifecycle:
        // MainActivity resumed".
        Timber.i("Lifecycle: %s %s", activity::class.java.simpleName, step)
    }
}
