/*
 * Renders the product selection destination: invoke decodes the back stack entry into a
 * ProductSelection route and calls ProductSelectionRoute with its selectionIntent and the
 * NavHostController stored at construction.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.fennotec.app.more.productselection.ProductSelectionRoute

internal class ProductSelectionComposable(
    private val navController: NavHostController,
) : Function4<
        @ParameterName(name = "content") AnimatedContentScope,
        @ParameterName(name = "backStackEntry") NavBackStackEntry,
        @ParameterName(name = "composer") Composer,
        @ParameterName(name = "changed") Int,
        Unit,
        > {
    override fun invoke(
        content: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The selection intent comes from the route arguments, so one destination can be opened
        // with different intent values, each entry keeping the value it was navigated with.
        val productSelection = backStackEntry.toRoute<ProductSelection>()
        ProductSelectionRoute(
            selectionIntent = productSelection.selectionIntent,
            navController = navController,
        )
    }
}
