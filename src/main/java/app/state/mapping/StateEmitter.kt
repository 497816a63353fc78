package app.state.mapping

import androidx.lifecycle.c0_2
import app.state.UiState

/**
 * Contravariant receiver, so a holder of any supertype of UiState can take these states.
 */
fun c0_2<in UiState>.emitErrorState() {
    i(UiState.Error)
}

fun c0_2<in UiState>.emitLoadingState() {
    i(UiState.Loading)
}
