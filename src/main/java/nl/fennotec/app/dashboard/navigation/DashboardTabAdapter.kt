/*
 * Supplies the dashboard pager's pages and titles. Until tabSource is set the adapter reports no
 * pages, and after that it reports three. getItem builds each page from the product type and
 * dashboard item at that position in orderedDashboards. Titles come from the separate tabs list,
 * whose second value is a string resource. DashboardTabConfigurer reads the first value of the
 * same entry as an icon resource.
 */
package nl.fennotec.app.dashboard.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.w0_2
import app.dashboard.disabled.DisabledProductFragment
import app.dashboards.DashboardsUiModel.DashboardItem
import model.TabSource
import nl.fennotec.app.crosssell.CrossSellFragment
import nl.fennotec.app.dashboard.allinone.AllInOneDashboardFragment
import nl.fennotec.app.dashboard.energy.EnergyDashboardFragment
import nl.fennotec.app.dashboard.mobile.MobileDashboardFragment
import nl.fennotec.app.domain.product.ProductType

internal class DashboardTabAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : w0_2(fragmentManager) {

    var tabSource: TabSource? = null

    /**
     * getPageTitle and the tab configurer index this list by position, so it needs an entry for
     * each shown page.
     */
    val tabs: ArrayList<Pair<Int, Int>> = ArrayList()

    override fun getCount(): Int {
        return if (tabSource == null) {
            0
        } else {
            3
        }
    }

    /**
     * The page for the dashboard at [position]: the product's own dashboard for a customer who has
     * the product, else its cross-sell offer, or the disabled-product page when there is no offer.
     */
    override fun getItem(position: Int): Fragment {
        // requireNotNull throws when tabSource is null, and getCount returns zero in that case.
        val (productType, item) = requireNotNull(tabSource).orderedDashboards[position]
        return when (item) {
            is DashboardItem.CrossSell -> CrossSellFragment.newInstance(item.offer)
            DashboardItem.NoOffer -> DisabledProductFragment.Factory.newInstance(productType)
            // The when over ProductType has no else branch and covers Energy, Mobile and AllInOne.
            DashboardItem.Hidden -> when (productType) {
                ProductType.Energy -> EnergyDashboardFragment()
                ProductType.Mobile -> MobileDashboardFragment()
                ProductType.AllInOne -> AllInOneDashboardFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        val text = tabs[position].second
        val title = context.getString(text)
        return title
    }
}
