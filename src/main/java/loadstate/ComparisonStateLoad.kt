package loadstate

import kotlinx.coroutines.flow.MutableStateFlow
import state.ComparisonState
import uistate.setError
import uistate.setLoading as startLoading
import uistate.setSuccess

// The updates of uistate/ComparisonStateUpdates.kt under the names the tariffs details use.

/** Loading: no result yet. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setLoading() = startLoading()

/** Loaded: [data] is shown. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setContent(data: T) = setSuccess(data)

/** Loading failed: the screen shows its error with the retry. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setFailure() = setError()
