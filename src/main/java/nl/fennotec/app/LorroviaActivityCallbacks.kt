package nl.fennotec.app

import android.app.Activity
import com.lorrovia.sdk.ubform.Lorrovia

/**
 * Hands the FragmentManager of each started Activity to Lorrovia.
 */
class LorroviaActivityCallbacks : ActivityLifecycleDefaults {

    /**
     * Activities that are not g.d_2, or have no support fragment manager, leave Lorrovia's current
     * manager unchanged and only log.
     */
    override fun onActivityStarted(activity: Activity) {
        (activity as? g.d_2)?.supportFragmentManager?.let { fragmentManager ->
            Lorrovia.updateFragmentManager(fragmentManager)
        } ?: run {
            tx.a_2.a.b("Failed to set fragment manager in Lorrovia for current activity")
        }
    }
}
