/*
 * Hosts the dashboard's nested navigation graph and steers it from two inputs: a view-model flow
 * and the fragment's arguments. While the view is resumed, each true value from activeProductFlow
 * pops the nested back stack to the graph's start destination. It then resets activeProductState
 * to false so that request is handled once. On view creation, a productType argument navigates to
 * the main dashboard destination with that type. The argument is read through TelnoRaExtras on
 * Android 13 and later, and as a serializable otherwise.
 */
package nl.fennotec.app.dashboard.navigation

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.jalsanix.utility.utils.android.extensions.observe
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.costs.TelnoRaExtras
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.dashboard.DashboardNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DashboardNavigationFragment : Fragment(R.layout.fragment_dashboard_navigation) {

    private val viewModel by viewModel<DashboardNavigationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.activeProductFlow.observe(Lifecycle.State.RESUMED, viewLifecycleOwner) { hasSingleProduct ->
            if (!hasSingleProduct) return@observe
            val navController =
                (childFragmentManager.findFragmentById(R.id.navigation_fragment) as NavHostFragment?)?.navController
            val currentDestination = navController?.currentDestination
            // If the nav host is missing, both ids are null and compare equal, so no pop is
            // attempted.
            val isOnStartDestination = currentDestination?.id == navController?.graph?.startDestinationId
            if (!isOnStartDestination) {
                // Passing false for inclusive keeps the start destination itself on the back
                // stack.
                navController?.popBackStack(navController.graph.startDestinationId, false)
            }
            viewModel.activeProductState.value = false
        }

        arguments?.let { args ->
            val productType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) TelnoRaExtras.getProductType(args) else args.getSerializable(
                    "productType"
                ) as? ProductType?
            productType?.let { type ->
                val navController =
                    (childFragmentManager.findFragmentById(R.id.navigation_fragment) as NavHostFragment?)?.navController
                navController?.navigate(
                    R.id.mainNavigationDashboardFragment,
                    Bundle().apply { putSerializable("productType", type) },
                    navOptions {
                        // A single-top launch avoids stacking a second copy of the main dashboard
                        // when it is already on top.
                        launchSingleTop = true
                    }
                )
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
