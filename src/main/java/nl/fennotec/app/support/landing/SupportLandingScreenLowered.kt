package nl.fennotec.app.support.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.navigation.NavController
import nl.fennotec.app.presentation.support.landing.SupportLandingViewModel

/**
 * [SupportLandingScreen] as the support tab's compiled (lowered) graph calls it: with the composer,
 * changed flags and a default mask (bit 2: the view model at its default).
 */
internal fun SupportLandingScreen(
    navController: NavController,
    model: SupportLandingViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    if (defaults and 2 != 0 || model == null) SupportLandingScreen(navController) else SupportLandingScreen(navController, model)
}
