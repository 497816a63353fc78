/*
 * Fragment-result callback that logs the allocation pop-up's later-click analytics event and
 * ignores the request key and result bundle.
 */
package nl.fennotec.app.dashboard.energy

import android.os.Bundle

class EnergyAllocationLaterListener(
    @JvmField val fragment: EnergyDashboardFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.tracker.analytics
            .trackEvent("energy_allocation_pop_up_later_clicked", null, null)
    }
}
