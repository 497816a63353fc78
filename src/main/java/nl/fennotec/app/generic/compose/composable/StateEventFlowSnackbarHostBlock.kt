/*
 * Chooses a SnackbarDuration for the UiState and passes it with the host to c_2.e: Indefinite
 * while loading, Short on error, and Short on content only when normalText is non-null. Content
 * without normalText dismisses the current snackbar instead, if there is one.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.collection.c_2
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import uistate.UiState

suspend fun stateEventFlowSnackbarHostBlock(
    normalText: String?,
    snackbarHostState: SnackbarHostState,
    state: UiState
) {
    when (state) {
        is UiState.Loading -> {
            c_2.e(snackbarHostState, SnackbarDuration.Indefinite)
        }
        is UiState.Content -> {
            if (normalText != null) {
                c_2.e(snackbarHostState, SnackbarDuration.Short)
            } else {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
        is UiState.Error -> {
            c_2.e(snackbarHostState, SnackbarDuration.Short)
        }
    }
}
