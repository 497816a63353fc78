/*
 * Hosts a tabbed dashboard: a ViewPager fed by DashboardTabAdapter, a TabLayout linked to it, and
 * a combined-discount button. On view creation it wires a DashboardMotionObserver as both
 * lifecycle observer and MotionLayout transition listener, then observes greeting, dashboard list
 * and navigation actions from DashboardViewModel and the boolean state of RenleRiaViewModel. Each
 * dashboard model refills the adapter's tabs, re-links the TabLayout, applies a pending
 * MainActivity deeplink index once and restyles the tabs. Navigation actions either open the
 * discount screen or request the notification permission.
 */
package nl.fennotec.app.dashboard.navigation

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.jalsanix.utility.utils.android.extensions.collectWithLifecycle
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.discount.CombinedDiscountActivity
import nl.fennotec.app.databinding.FragmentDashboardBinding
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.presentation.dashboard.DashboardNavigationAction
import nl.fennotec.app.presentation.dashboard.DashboardViewModel
import nl.fennotec.app.presentation.dashboard.model.DashboardsUIModel
import nl.fennotec.app.presentation.renleria.RenleRiaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.fennotec.app.crosssell.CrossSellSwitchSupplier
import org.koin.core.parameter.ParametersHolder
import ui.forEachTab
import session.PlaybackSessionViewModel

class DashboardFragment : Fragment(R.layout.fragment_dashboard), TabLayout.OnTabSelectedListener {

    internal val dashboardViewModel: DashboardViewModel by viewModel {
        // Koin parameters come from invoking CrossSellSwitchSupplier with this fragment; if the
        // result is not a ParametersHolder, the cast throws when the view model is first resolved.
        CrossSellSwitchSupplier(1, this)() as ParametersHolder
    }

    private val renleRiaViewModel: RenleRiaViewModel by viewModel()

    private val navigationViewModel: PlaybackSessionViewModel by viewModel()

    private val binding by viewBinding(FragmentDashboardBinding::bind)

    /**
     * Lazy, so requireContext runs only once the fragment is attached; childFragmentManager makes
     * the pages children of this fragment.
     */
    internal val pagerAdapter: DashboardTabAdapter by lazy {
        DashboardTabAdapter(requireContext(), childFragmentManager)
    }

    /**
     * Kept so onDestroyView can detach it from the view lifecycle.
     */
    private var lifecycleObserver: DashboardMotionObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleObserver = DashboardMotionObserver(binding, this)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)

        binding.motionLayout.addTransitionListener(lifecycleObserver)

        binding.combinedDiscount.setOnClickListener(CombinedDiscountClickListener())

        with(binding) {
            viewPager.apply {
                adapter = pagerAdapter
                // Keeps up to two pages on each side of the current one alive.
                offscreenPageLimit = 2
            }

            tabLayout.apply {
                addOnTabSelectedListener(this@DashboardFragment)
                // The explicit receiver calls the fragment's own selectTab, not
                // TabLayout.selectTab, so the first tab is styled before any data arrives.
                this@DashboardFragment.selectTab(getTabAt(0))
            }

            lifecycleOwner = this@DashboardFragment
            setOwner(navigationViewModel)
        }

        dashboardViewModel.greetingLazy.value.observe(viewLifecycleOwner) {
            binding.headerTitle.text = it
        }

        dashboardViewModel.dashboardLazy.value.observe(viewLifecycleOwner) {
            bindDashboards(it)
        }

        dashboardViewModel.navigationActions.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }

        renleRiaViewModel.state.collectWithLifecycle(viewLifecycleOwner, ::bindRenleRia)

        // Called after every observer is registered.
        navigationViewModel.load()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        lifecycleObserver?.let { viewLifecycleOwner.lifecycle.removeObserver(it) }
        lifecycleObserver = null
        super.onDestroyView()
    }

    /**
     * Passes the chosen tab, which may be null from getTabAt, to TabStyleUpdater for every tab.
     */
    private fun selectTab(tab: TabLayout.Tab?) = with(binding) {
        tabLayout.forEachTab(TabStyleUpdater(tab, this@DashboardFragment))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    // region OnTabSelectedListener
    override fun onTabSelected(tab: TabLayout.Tab) {
        selectTab(tab = tab)
    }
    // endregion

    private fun bindDashboards(model: DashboardsUIModel) = with(binding) {
        pagerAdapter.apply {
            tabSource = model

            // Each ProductType maps to an icon and label pair appended to the adapter's tabs;
            // apply returns the adapter, so notifyDataSetChanged runs after tabSource and tabs are
            // set.
            model.orderedDashboards.onEach {
                tabs += when (it.first) {
                    ProductType.Energy -> R.drawable.ic_tab_dashboard_energy to R.string.dashboard_navigation_tab_energy_dashboard
                    ProductType.AllInOne -> R.drawable.ic_tab_dashboard_internet_and_tv to R.string.dashboard_navigation_tab_all_in_one_dashboard
                    ProductType.Mobile -> R.drawable.ic_tab_dashboard_mobile to R.string.dashboard_navigation_tab_mobile_dashboard
                }
            }
        }.notifyDataSetChanged()
        // Rebuilds the tabs from the adapter, so configuring and styling must follow it.
        tabLayout.setupWithViewPager(viewPager)

        val mainActivity = activity as? MainActivity
        // A deeplink jumps to preselectedIndex once, for example 1 opens the second page; clearing
        // it stops later emissions from jumping back.
        if (mainActivity?.deeplinkDestination != null) {
            viewPager.currentItem = model.preselectedIndex
            mainActivity.clearDeeplinkDestination()
        }

        tabLayout.forEachTab(DashboardTabConfigurer(this@DashboardFragment))

        selectTab(tabLayout.getTabAt(viewPager.currentItem))
    }

    private fun handleNavigation(action: DashboardNavigationAction) = when (action) {
        DashboardNavigationAction.OPEN_COMBINED_DISCOUNT -> startActivity(
            Intent(
                requireContext(),
                CombinedDiscountActivity::class.java
            )
        )
        // The permission result is ignored.
        DashboardNavigationAction.NOTIFICATIONS -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Initialized at construction, so registration happens before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    private fun bindRenleRia(hasRenleRia: Boolean) {
        // The button shows only when the state is false.
        binding.combinedDiscount.visibility = if (hasRenleRia) View.GONE else View.VISIBLE
    }

    /**
     * Inner, so it can use the fragment's requireContext and startActivity.
     */
    private inner class CombinedDiscountClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            startActivity(Intent(requireContext(), CombinedDiscountActivity::class.java))
        }
    }

    companion object
}
