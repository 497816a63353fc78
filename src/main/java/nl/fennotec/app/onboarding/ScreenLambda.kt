/*
 * Replays one of two screen composables with a fresh Composer, chosen by `$id`. The two parameters
 * are stored as Any and cast back to the types the chosen screen expects. As in the other replay
 * classes, the change mask has its lowest bit set and passes through updateChangedFlags.
 */
package nl.fennotec.app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.presentation.onboarding.OnboardingViewModel
import nl.fennotec.app.presentation.support.landing.SupportLandingViewModel
import nl.fennotec.app.support.landing.SupportLandingScreen

class ScreenLambda(
    // Start Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
    private val `$id`: Int,
    private val param1: Any,
    private val param2: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // `$id` 0 needs an OnboardingViewModel and a Modifier. Any other id needs a NavController
        // and a SupportLandingViewModel. If the params do not match these types, the casts throw
        // ClassCastException.
        when (`$id`) {
            0 ->
                OnboardingScreen(
                    param1 as OnboardingViewModel,
                    param2 as Modifier,
                    p1,
                    updateChangedFlags(`$changed` or 0b1),
                    `$default`,
                )

            else ->
                SupportLandingScreen(
                    param1 as NavController,
                    param2 as SupportLandingViewModel,
                    p1,
                    updateChangedFlags(`$changed` or 0b1),
                    `$default`,
                )
        }
    }
}
