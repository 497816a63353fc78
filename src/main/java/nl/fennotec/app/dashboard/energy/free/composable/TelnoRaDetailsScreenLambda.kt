/*
 * Turns a TelnoRaDetailsScreen call into a (Composer?, Int) -> Unit value that can be handed to
 * code expecting a composable function. The two view models, the activity holder, the feature
 * toggles and the back callback are fixed at construction and are never changed afterwards.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.dashboard.energy.free.TelnoRaActivityHolder
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel

/**
 * Holds all arguments of one TelnoRaDetailsScreen call so that the call can be replayed with
 * the same values when its scope recomposes.
 */
class TelnoRaDetailsScreenLambda(
    val viewModel: TelnoRaDetailsViewModel,
    val navigator: TelnoRaActivityHolder,
    val telnoRaCountdownViewModel: TelnoRaCountdownViewModel,
    val featureFlags: FeatureToggles,
    val onBackPressed: () -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * Only composer comes from the caller; changed is ignored and every other argument is the
     * stored one, so repeated invocations render with identical inputs.
     */
    override operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        val modifier = modifier
        val defaultFlags = defaultFlags
        val flags = changedFlags
        TelnoRaDetailsScreen(
            viewModel,
            navigator,
            telnoRaCountdownViewModel,
            featureFlags,
            onBackPressed,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(flags or 1),
            defaultFlags,
        )
    }
}
