/*
 * Turns a call that carries an explicit Composer and a defaults mask into a call of the ordinary
 * composable, picking the modifier on the way.
 */
package navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** [navhost.AppNavHost] as compiled restart lambdas call it; default bit 4 (or a null modifier) leaves the modifier at its default. */
fun AppNavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier?,
    builder: NavGraphBuilder.() -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Example: default 5 has bit 4 set, so Modifier is used even when a modifier is passed;
    // default 0 with a modifier passes it on. changed is never read.
    navhost.AppNavHost(navController, startDestination, if (default and 4 != 0 || modifier == null) Modifier else modifier, builder)
}
