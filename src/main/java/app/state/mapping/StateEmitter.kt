/*
 * Each extension sets one fixed UiState, error or loading, via setValue.
 */
package app.state.mapping

import androidx.lifecycle.c0_2
import uistate.UiState

fun c0_2<in UiState>.emitErrorState() {
    setValue(UiState.Error)
}

fun c0_2<in UiState>.emitLoadingState() {
    setValue(UiState.Loading)
}
