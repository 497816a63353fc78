/*
 * Restyles every tab against the currently selected tab. The selected tab gets the active text
 * style and a white icon, and the other tabs get the regular text style and the white_50 color.
 */
package nl.fennotec.app.dashboard.navigation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import nl.fennotec.app.R

internal class TabStyleUpdater(
    private val selectedTab: TabLayout.Tab?,
    private val fragment: DashboardFragment
) :
    (TabLayout.Tab, Int) -> Unit {
    override fun invoke(tab: TabLayout.Tab, index: Int) {
        // A null selectedTab matches no tab, so every tab gets the unselected style.
        val selected = tab == selectedTab

        tab.customView?.findViewById<TextView>(android.R.id.text1)?.let { textview ->
            val styleRes =
                if (selected) R.style.BtTablayoutText_Active else R.style.BtTablayoutText
            textview.setTextAppearance(styleRes)
        }

        fragment.context?.let { context ->
            tab.icon?.let { icon ->
                val color = ContextCompat.getColor(context, if (selected) R.color.white else R.color.white_50)
                // SRC_IN replaces the icon's colors with the tint and keeps the icon's alpha
                // shape.
                icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
            }
        }
    }
}
