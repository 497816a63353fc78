/*
 * Forwards each More tab call to its source composable under LoweredCalls.compose with the given
 * composer, never reading the changed flags. MoreScreen asks Koin for the view model when bit 2 is
 * set and otherwise needs a non-null viewModel.
 */
package nl.fennotec.app.more

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.more.MoreViewModel
import org.koin.androidx.compose.koinViewModel

// The More tab's composables as their compiled restart lambdas call them, with the composer, the
// changed flags and the default bits (bit n set: parameter n takes its default).

fun MoreScreen(
    navController: NavController,
    viewModel: MoreViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { MoreScreen(navController, if (default and 2 != 0) koinViewModel() else viewModel!!) }

/**
 * There is no default mask here, because LogoutItem has no parameter with a default.
 */
fun LogoutItem(
    onLogoutClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { LogoutItem(onLogoutClick) }

/** [MoreContent] as its restart lambda calls it; bit 8 of [default]: modifier at its default. The
 * source form lists every [MoreItem] itself, so [featureFlags] is not handed on. */
fun MoreContent(
    onMoreItemClick: (MoreItem) -> Unit,
    onLogoutClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") featureFlags: FeatureToggles,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Example: default = 8 drops modifier so the source default Modifier applies; default = 0
    // passes the given modifier.
    if (default and 8 != 0) MoreContent(onMoreItemClick, onLogoutClick) else MoreContent(onMoreItemClick, onLogoutClick, modifier)
}
