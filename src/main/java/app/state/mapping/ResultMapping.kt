/*
 * Maps StatefulData either to a ComparisonState that keeps the loaded data, or to a UiState that
 * only says which state applies.
 */
package app.state.mapping

import state.ComparisonState
import uistate.UiState
import nl.fennotec.app.domain.generic.StatefulData

/**
 * Errors carry no detail, only Unit.
 */
fun <T> StatefulData<out T>.toResult(): ComparisonState<T, Unit> = when (this) {
    is StatefulData.Error -> ComparisonState.Error(Unit)
    is StatefulData.Loading -> ComparisonState.Loading
    is StatefulData.Data -> ComparisonState.Success(data = this.data)
}

/**
 * Data maps to Content and drops its value.
 */
fun StatefulData<*>.toLoadingState(): UiState = when (this) {
    is StatefulData.Data -> UiState.Content
    is StatefulData.Error -> UiState.Error
    is StatefulData.Loading -> UiState.Loading
}
