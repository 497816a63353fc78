/*
 * Hosts the More section as a Compose navigation graph inside a fragment, starting at the landing
 * route. After the graph is built, an effect that runs once when the view first composes reads any
 * pending deeplink from the hosting MainActivity. For invoices or contracts it pushes the matching
 * product selection screen and then the list, and clears the deeplink so it is not replayed.
 */
package nl.fennotec.app.more.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import app.navigation.NavHost
import compose.createComposeView
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent

class MoreNavigationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = createComposeView {
        // Remembered so the same controller survives recomposition.
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = LandingRoute) {
            ContentHub(navController)
            ContentList(navController)
            ContentPage(navController)
            Landing(navController)
            ProductSelection(navController)
            InvoiceList(navController)
            ContractList(navController)
            ProductDetails()
        }
        // Opens a pending deeplink target on top of the product selection screen
        LaunchedEffect(Unit) {
            // Null when another activity hosts the fragment or it is detached, so no deeplink is
            // handled then.
            val mainActivity = activity as? MainActivity
            val deeplinkDestination = mainActivity?.getDeeplinkDestination()
            if (deeplinkDestination is MainDeeplinkDestination.Invoices) {
                // Pushing selection first leaves it beneath the list, so back returns to the
                // selection screen.
                navController.navigate(ProductSelection(ProductSelectionIntent.InvoiceList))
                navController.navigate(InvoiceList(deeplinkDestination.productType))
                mainActivity?.clearDeeplinkDestination()
            } else if (deeplinkDestination is MainDeeplinkDestination.Contracts) {
                navController.navigate(ProductSelection(ProductSelectionIntent.ContractList))
                navController.navigate(ContractList(deeplinkDestination.productType))
                mainActivity?.clearDeeplinkDestination()
            }
        }
    }
}
