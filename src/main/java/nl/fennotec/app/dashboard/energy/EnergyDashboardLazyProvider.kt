/*
 * Callback that, when invoked, either builds the energy dashboard's pop-up handler from the
 * fragment or opens the banner screen from the debug activity.
 */
package nl.fennotec.app.dashboard.energy

import android.content.Context
import android.content.Intent
import nl.fennotec.app.dashboard.energy.free.banner.TelnoRaBannerActivity
import nl.fennotec.app.debug.DebugActivity

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDashboardLazyProvider(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : () -> Any? {
    /** The fragment's pop-up handler ([EnergyDashboardDependencies]), as the fragment builds it. */
    constructor(fragment: EnergyDashboardFragment) : this(0, fragment)

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The fragment's members are read when this runs, not when the callback is
                // created, so the handler gets whatever the fragment holds at that moment. A
                // captured value of any other type throws ClassCastException.
                val fragment = captured as EnergyDashboardFragment
                val allocationBottomSheet = fragment.allocationBottomSheet
                val sweaterCampaignPopUp = fragment.sweaterCampaignPopUp
                val tracker = fragment.tracker
                val viewModel = fragment.viewModel
                val featureFlags = fragment.featureFlags
                EnergyDashboardDependencies(
                    fragment,
                    allocationBottomSheet,
                    sweaterCampaignPopUp,
                    featureFlags,
                    viewModel,
                    tracker
                )
            }
            else -> {
                // Any index other than 0 expects a DebugActivity, which starts the banner activity
                // from its own context with an explicit intent.
                val context: Context = captured as DebugActivity
                context.startActivity(Intent(context, TelnoRaBannerActivity::class.java))
                Unit
            }
        }
    }
}
