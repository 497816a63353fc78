package nl.fennotec.app.more.invoice

import androidx.collection.c_2
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState
import state.LoadingState

/**
 * Syncs a snackbar host with the screen's loading state. Idle dismisses the current snackbar if
 * there is one. Loading and Error hand the host to c_2.e with an Indefinite or Short duration.
 * Being suspend, it has to run in a coroutine.
 */
suspend fun snackbarLoadingState(snackbarHostState: SnackbarHostState, screenState: InvoicesScreenState) {
    when (screenState.loadingState) {
        is LoadingState.Idle -> snackbarHostState.currentSnackbarData?.dismiss()
        is LoadingState.Loading -> c_2.e(snackbarHostState, SnackbarDuration.Indefinite)
        is LoadingState.Error -> c_2.e(snackbarHostState, SnackbarDuration.Short)
    }
}
