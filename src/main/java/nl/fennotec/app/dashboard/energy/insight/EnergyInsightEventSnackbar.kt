/*
 * Turns an EnergyInsightEvent into a snackbar action, choosing the branch by the enum's ordinal;
 * it suspends, so callers must run it inside a coroutine.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.collection.c_2
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlin.NoWhenBranchMatchedException
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightEvent

suspend fun showEnergyInsightEvent(snackbarHostState: SnackbarHostState, event: EnergyInsightEvent) {
    // The first event shows an indefinite snackbar, the second dismisses the current one
    when (event.ordinal) {
        0 -> {
            c_2.e(snackbarHostState, SnackbarDuration.Indefinite)
        }

        1 -> {
            // Safe call: when no snackbar is currently showing, this does nothing.
            snackbarHostState.currentSnackbarData?.dismiss()
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
