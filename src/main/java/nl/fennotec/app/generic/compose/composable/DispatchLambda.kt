/*
 * One function object serves two unrelated callbacks, chosen by variant, and captured holds
 * whatever that callback needs. Variant 0 passes the captured value and the string argument to
 * k_2.s. Any other variant treats captured as v_2 and the argument as a NavGraphBuilder, then
 * registers ten typed destinations on it. The caller must pair the variant with matching captured
 * and argument types, because a mismatch throws ClassCastException at the casts.
 */
package nl.fennotec.app.generic.compose.composable

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import nl.fennotec.app.more.navigation.ContentPage2
import nl.fennotec.app.more.navigation.ContentPageComposable
import nl.fennotec.app.more.navigation.ContractList
import nl.fennotec.app.more.navigation.ContractListComposable
import nl.fennotec.app.more.navigation.CustomerInformationComposable
import nl.fennotec.app.more.navigation.CustomerInformationRoute
import nl.fennotec.app.more.navigation.EditPasswordComposable
import nl.fennotec.app.more.navigation.EditPasswordRoute
import nl.fennotec.app.more.navigation.InvoiceComposable
import nl.fennotec.app.more.navigation.InvoiceList
import nl.fennotec.app.more.navigation.LandingRoute
import nl.fennotec.app.more.navigation.MoreComposable
import nl.fennotec.app.more.navigation.MoreNavigationComposables
import nl.fennotec.app.more.navigation.ProductDetails
import nl.fennotec.app.more.navigation.ProductSelection
import nl.fennotec.app.more.navigation.ProductSelectionComposable
import nl.fennotec.app.more.navigation.ReportMoveProductsComposable
import nl.fennotec.app.more.navigation.ReportMoveRoute
import nl.fennotec.app.more.navigation.SettingsComposable
import nl.fennotec.app.more.navigation.SettingsRoute

// Variant 0 handles a string with the captured context; any other variant
// registers the "more" destinations on the navigation graph builder.
internal class DispatchLambda(
    @JvmField val variant: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // The else branch runs for any value other than 0, for example 1 or -5.
    when(variant) {
      0 -> {
        // This cast throws if captured is null or is not a Context.
        val context = captured as Context
        // This is a non-null cast, so a null p1 throws here as well as a non-String one.
        val url = p1 as String
        androidx.compose.foundation.k_2.s(context, url)
      }
      else -> {
        val navController = captured as androidx.navigation.v_2
        val navGraphBuilder = p1 as NavGraphBuilder
        // composable<T> registers a destination keyed by the route type T; each time the content
        // runs, a new ContractListComposable is built around the captured object and invoked with
        // the back-stack entry.
        navGraphBuilder.composable<ContractList> { backStackEntry ->
            ContractListComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<InvoiceList> { backStackEntry ->
            InvoiceComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<CustomerInformationRoute> { backStackEntry ->
            CustomerInformationComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<ProductSelection> { backStackEntry ->
            ProductSelectionComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        // ProductDetails uses shared prebuilt content instead of a wrapper around the captured
        // object, so it never receives that object.
        navGraphBuilder.composable<ProductDetails>(content = MoreNavigationComposables.productDetailsContent)
        navGraphBuilder.composable<EditPasswordRoute> { backStackEntry ->
            EditPasswordComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<ReportMoveRoute> { backStackEntry ->
            ReportMoveProductsComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<SettingsRoute> { backStackEntry ->
            SettingsComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        // The landing route is rendered by MoreComposable.
        navGraphBuilder.composable<LandingRoute> { backStackEntry ->
            MoreComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
        navGraphBuilder.composable<ContentPage2> { backStackEntry ->
            ContentPageComposable(navController).invoke(this, backStackEntry, currentComposer, 0)
        }
      }
    }
  }
}
