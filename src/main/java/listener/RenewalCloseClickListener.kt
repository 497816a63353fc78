/*
 * Holds the success activity and forwards every click, from whichever view, to its back handling.
 */
package listener

import android.view.View
import nl.fennotec.app.renewal.success.RenewalSuccessActivity

/**
 * Closing the renewal success screen does what back does there: it returns to the main screen.
 */
class RenewalCloseClickListener(
    private val activity: RenewalSuccessActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
