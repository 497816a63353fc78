/*
 * Applies one collapse progress value to a tab. The icon moves down by spacing_24 times progress.
 * The label fades, with alpha 1 at progress 0, 0.5 at progress 0.25 and 0 at progress 0.5.
 */
package nl.fennotec.app.dashboard.navigation

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import nl.fennotec.app.R

internal class TabTransitionListener(
    private val observer: DashboardMotionObserver,
    private val progress: Float
) :
    (TabLayout.Tab, Int) -> Unit {

    override fun invoke(tab: TabLayout.Tab, index: Int) {
        tab.customView?.findViewById<ImageView>(android.R.id.icon)?.translationY = observer
            .fragment
            .requireContext()
            .resources
            .getDimension(R.dimen.spacing_24) * progress
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.alpha = 1 - 2 * progress
    }
}
