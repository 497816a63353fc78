/*
 * Two-argument callback that ignores both arguments. It either logs the click and turns on energy
 * allocation for the dashboard, or fetches the Crashlytics component from the default Firebase
 * app.
 */
package nl.fennotec.app.dashboard.energy

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDashboardSetupLambda(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val fragment = captured as EnergyDashboardFragment
                fragment.tracker.analytics
                    .trackEvent("energy_allocation_pop_up_turn_on_clicked", null, null)
                // The click is tracked before allocation is turned on, so it is logged even if the
                // turn-on call throws.
                fragment.viewModel.turnOnAllocation()
                Unit
            }
            else -> FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }
}
