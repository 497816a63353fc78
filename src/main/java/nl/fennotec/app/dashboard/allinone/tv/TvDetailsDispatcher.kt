/*
 * Invoking it casts data to whatever the chosen branch needs. A type that does not match data
 * therefore fails with ClassCastException when invoke runs, not at construction. The return value
 * is the new callbacks object for type 0 and Unit for the other branches.
 */
package nl.fennotec.app.dashboard.allinone.tv

import android.content.Intent
import nl.fennotec.app.dashboard.allinone.voip.VoipDetailsActivity
import nl.fennotec.app.debug.DebugActivity

/**
 * Zero-argument callback selected by [type]: builds the TV details event handler,
 * runs a wrapped action, or opens the VoIP details screen from the debug screen.
 */
class TvDetailsDispatcher(
    private val type: Int,
    private val data: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Mirrors the activity's own eventHandler. Each callback logs an add, remove or cancel
            // event chosen by isAppend. Only receiver and recording changes reach the activity's
            // viewModel.
            0 -> {
                val activity = data as TvDetailsActivity
                TvDetailsCallbacks(
                    activity,
                    /* onClickAppendReceiver = */ { result ->
                        if (result.isAppend)
                            activity.analytics.tracker.trackEvent("ba_add_receiver", null, null)
                        else
                            activity.analytics.tracker.trackEvent("ba_remove_receiver", null, null)
                        activity.viewModel.changeReceiver(result)
                    },
                    /* onClickRecordingToggle = */ { result ->
                        if (result.isAppend)
                            activity.analytics.tracker.trackEvent("ba_add_recording", null, null)
                        else
                            activity.analytics.tracker.trackEvent("ba_remove_recording", null, null)
                        activity.viewModel.changeRecording(result)
                    },
                    /* onCancelPackagesDialog = */ { result ->
                        if (result.isAppend)
                            activity.analytics.tracker.trackEvent("ba_cancel_receiver", null, null)
                        else
                            activity.analytics.tracker.trackEvent("ba_cancel_remove_receiver", null, null)
                    },
                    /* onCancelRecordingDialog = */ { result ->
                        if (result.isAppend)
                            activity.analytics.tracker.trackEvent("ba_cancel_recording", null, null)
                        else
                            activity.analytics.tracker.trackEvent("ba_cancel_remove_recording", null, null)
                    },
                )
            }
            1 -> {
                // Function types are erased at runtime, so this cast checks only that data is a
                // zero-argument function.
                val action = data as () -> Unit
                action()
            }
            else -> {
                // Any type other than 0 or 1, including negative values, ends here. It starts VoIP
                // details with a plain explicit Intent that carries no extras.
                val activity = data as DebugActivity
                activity.startActivity(Intent(activity, VoipDetailsActivity::class.java))
            }
        }
    }
}
