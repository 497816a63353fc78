package fragmentresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import logging.Logger
import nl.fennotec.app.debug.DebugActivity

/** The debug screen's confirmation sheet was cancelled: only logged. */
class CancelDismissListener(val activity: DebugActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        Logger.log("Cancel was clicked")
    }
}
