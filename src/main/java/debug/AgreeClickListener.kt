/*
 * Fragment result listener that only logs a fixed message; it reads neither the activity, the
 * requestKey nor the result.
 */
package debug

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import logging.Logger
import nl.fennotec.app.debug.DebugActivity

class AgreeClickListener(val activity: DebugActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        Logger.log("Agree was clicked")
    }
}
