/*
 * Gives every ActivityLifecycleCallbacks method an empty body, so an implementing class overrides
 * only the callbacks it needs, as LorroviaActivityCallbacks does with onActivityStarted.
 */
package nl.fennotec.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Each default returns Unit and does nothing, so events left unimplemented are ignored.
 */
interface ActivityLifecycleDefaults : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
