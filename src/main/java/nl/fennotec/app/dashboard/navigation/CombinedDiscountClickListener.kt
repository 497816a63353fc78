/*
 * Turns a click on a view into the OPEN_COMBINED_DISCOUNT navigation action, pushed onto the
 * dashboard fragment's view model.
 */
package nl.fennotec.app.dashboard.navigation

import android.view.View
import nl.fennotec.app.presentation.dashboard.DashboardNavigationAction

internal class CombinedDiscountClickListener(
    private val fragment: DashboardFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dashboardViewModel.apply {
            pushNavigationAction(DashboardNavigationAction.OPEN_COMBINED_DISCOUNT)
        }
    }
}
