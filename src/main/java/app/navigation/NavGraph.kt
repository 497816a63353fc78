/*
 * Wraps the Compose navigation NavHost so every graph built through it gets the same horizontal
 * slides: forward navigation moves content toward the left and back navigation toward the right,
 * each over 300 milliseconds. The four transition objects are plain (Any?) -> Any? functions, so
 * they are cast to the receiver-lambda types NavHost expects. At runtime both are single-argument
 * functions, so each cast succeeds, and each object casts its argument to
 * AnimatedContentTransitionScope when invoked.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@Suppress("UNCHECKED_CAST")
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit
) {
    // remember keeps one instance across recompositions, so the same transition objects are passed
    // each time.
    val enterTransition = remember { InformationNavLambda(kind = 0) }
    val exitTransition = remember { InformationExitTransition() }
    val popEnterTransition = remember { InvoiceNavLambda(kind = 0) }
    val popExitTransition = remember { InvoiceExitTransition() }
    // The fully qualified name calls the library NavHost instead of recursing into this function
    // of the same name.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        builder = builder
    )
}
