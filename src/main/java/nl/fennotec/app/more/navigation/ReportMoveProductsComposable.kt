/*
 * Renders the report-move products destination by calling ReportMoveProductsScreen with the
 * NavHostController passed at construction; nothing is read from the back stack entry.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import nl.fennotec.app.more.reportmove.ReportMoveProductsScreen

internal class ReportMoveProductsComposable(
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
        // No route arguments are decoded, so every entry for this destination calls the screen
        // with the same controller.
        ReportMoveProductsScreen(navController)
    }
}
