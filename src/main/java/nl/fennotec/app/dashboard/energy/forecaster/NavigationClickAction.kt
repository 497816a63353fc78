/*
 * Runs one of three click reactions chosen by kind on a loosely typed target. Kind 0 triggers back
 * navigation. Kind 1 reports a positive click from the dialog and closes it. Other kinds open
 * TvDetailsActivity from the DebugActivity.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.setFragmentResult
import nl.fennotec.app.dashboard.allinone.tv.TvDetailsActivity
import nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment as SweaterDialogFragment
import nl.fennotec.app.debug.DebugActivity

class NavigationClickAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Unit {

    override fun invoke() {
        // kind selects how the target is interpreted: back dispatcher, dialog or debug screen
        when (kind) {
            0 -> {
                // A null target is accepted only for kind 0, where the ?. call then does nothing.
                // The other kinds cast to non-null types.
                val dispatcher = target as OnBackPressedDispatcher?
                dispatcher?.onBackPressed()
            }
            1 -> {
                val dialog = target as SweaterDialogFragment
                // The result is set before dismiss, under the key onPositiveClick with an empty
                // Bundle, so a listener registered for that key receives it.
                dialog.setFragmentResult("onPositiveClick", Bundle(0))
                dialog.dismiss()
            }
            else -> {
                val activity = target as DebugActivity
                activity.startActivity(Intent(activity, TvDetailsActivity::class.java))
            }
        }
    }
}
