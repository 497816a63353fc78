package nl.fennotec.app.dashboard.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.w0_2
import model.TabSource

internal class DashboardTabAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : w0_2(fragmentManager) {

    var tabSource: TabSource? = null

    val tabs: ArrayList<Pair<Int, Int>> = ArrayList()

    /**
     * Reports three pages once a tab source is set, regardless of how many entries tabs holds.
     */
    override fun getCount(): Int {
        return if (tabSource == null) {
            0
        } else {
            3
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The second element of the pair is a string resource id; tabs must hold an entry for
        // every reported position.
        val text = tabs[position].second
        val title = context.getString(text)
        return title
    }
}
