package fragmentresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import logging.Logger
import nl.fennotec.app.debug.DebugActivity

/** The debug screen's allocation permission sheet: later was chosen; only logged. */
class LaterClickListener(val activity: DebugActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        Logger.log("Later was clicked")
    }
}
