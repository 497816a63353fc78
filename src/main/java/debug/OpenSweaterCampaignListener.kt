/*
 * Fragment result listener that starts SweaterCampaignActivity from the held DebugActivity
 * whenever any result arrives, whatever the requestKey or bundle holds.
 */
package debug

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.fennotec.app.dashboard.energy.sweater.SweaterCampaignActivity
import nl.fennotec.app.debug.DebugActivity

class OpenSweaterCampaignListener(val activity: DebugActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.startActivity(Intent(activity, SweaterCampaignActivity::class.java))
    }
}
