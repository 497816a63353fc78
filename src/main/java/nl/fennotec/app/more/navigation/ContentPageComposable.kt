/*
 * Renders the content-page destination for a navigation back stack entry: invoke decodes the
 * entry's arguments into a ContentPage2 route and passes its fields, with the held
 * NavHostController, to ContentPageDestination.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.fennotec.app.generic.content.view.ContentPageDestination

internal class ContentPageComposable(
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
        // toRoute rebuilds the typed route from the entry's saved arguments, and the route's
        // isModel flag becomes the destination's isModal parameter.
        val contentPage2 = backStackEntry.toRoute<ContentPage2>()
        ContentPageDestination(
            navController = navController,
            isModal = contentPage2.isModel,
            contentPageId = contentPage2.contentPageId,
        )
    }
}
