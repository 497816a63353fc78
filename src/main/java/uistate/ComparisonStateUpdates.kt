/*
 * The basic setters that the other ComparisonState helpers delegate to; each replaces the whole
 * state.
 */
package uistate

import kotlinx.coroutines.flow.MutableStateFlow
import state.ComparisonState

// Updates of a screen's loading state held as a ComparisonState whose errors carry no detail.

/** Loading: no result yet. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setLoading() {
    value = ComparisonState.Loading
}

/** Loaded: [data] is shown. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setSuccess(data: T) {
    value = ComparisonState.Success(data)
}

/** Loading failed. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setError() {
    // Any loaded data is dropped; assigning an equal Error again emits nothing, because StateFlow
    // skips equal values.
    value = ComparisonState.Error(Unit)
}
