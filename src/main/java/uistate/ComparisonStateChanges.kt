/*
 * Loading markers and in-place data edits on a ComparisonState flow. trueLoading replaces any
 * loaded data with Loading, so a falseLoading after it always ends in Error; loaded data survives
 * only when loading was never marked.
 */
package uistate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.ComparisonState

// Loading and in-place changes of a screen's ComparisonState, as the All-in-1 details screens make
// them.

/** Loading starts: no result yet. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.trueLoading() = setLoading()

/**
 * Loading ended without a result: the data already shown stays, otherwise the screen shows the
 * error with its retry.
 */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.falseLoading() {
    if (value !is ComparisonState.Success) setError()
}

/** Replaces the loaded data with [transform] of it; before data has loaded nothing changes. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.modifySuccessData(transform: (T) -> T) {
    // update may rerun the lambda when another writer got in first, so transform should have no
    // side effects.
    update { state -> if (state is ComparisonState.Success) ComparisonState.Success(transform(state.data)) else state }
}
