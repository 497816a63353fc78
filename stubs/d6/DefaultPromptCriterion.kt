// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// its default collector of critical feedback: an e-mail draft about the app, in the user's mail app.
package d6

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class DefaultPromptCriterion : PromptCriterion {
    override fun collect(activity: Activity): Boolean = try {
        val app = activity.applicationInfo.loadLabel(activity.packageManager)
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "Feedback: $app"))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
