/*
 * Renders the customer information destination by calling CustomerInformationScreen with the
 * NavHostController supplied at construction; the back stack entry is not read, so this
 * destination takes no route arguments.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import nl.fennotec.app.more.information.CustomerInformationScreen

internal class CustomerInformationComposable(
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
        // The controller is the only value this class hands to the screen.
        CustomerInformationScreen(navController)
    }
}
