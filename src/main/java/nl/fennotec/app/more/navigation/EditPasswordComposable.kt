/*
 * Renders the edit password destination by passing the NavHostController held since construction
 * to EditPasswordScreen, without reading any arguments from the back stack entry.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import nl.fennotec.app.more.password.EditPasswordScreen

internal class EditPasswordComposable(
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
        // EditPasswordScreen resolves its own view model by default, so only the controller has to
        // be passed here.
        EditPasswordScreen(navController)
    }
}
