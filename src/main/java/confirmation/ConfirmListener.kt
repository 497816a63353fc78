package confirmation

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import logging.Logger
import nl.fennotec.app.debug.DebugActivity

/** The debug screen's confirmation sheet was confirmed: only logged. */
class ConfirmListener(val activity: DebugActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        Logger.log("Confirm was clicked")
    }
}
