/*
 * Sets up each dashboard tab when it is created. It inflates the custom tab layout and takes the
 * icon from the first value of the pager adapter's tabs entry at that index. The first tab also
 * gets the active text style.
 */
package nl.fennotec.app.dashboard.navigation

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import nl.fennotec.app.R

internal class DashboardTabConfigurer(
    private val fragment: DashboardFragment
) :
    (TabLayout.Tab, Int) -> Unit {
    override fun invoke(tab: TabLayout.Tab, index: Int) {
        tab.customView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_dashboard_custom, null)
        tab.icon = fragment.context?.let {
            val iconRes = fragment.pagerAdapter.tabs[index].first
            ContextCompat.getDrawable(it, iconRes)
        }

        if (index == 0) {
            val text1View = tab.view.findViewById<TextView>(android.R.id.text1)
            text1View?.setTextAppearance(R.style.BtTablayoutText_Active)
        }
    }
}
