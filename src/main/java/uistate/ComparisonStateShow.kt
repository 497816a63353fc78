package uistate

import kotlinx.coroutines.flow.MutableStateFlow
import state.ComparisonState

// The updates of ComparisonStateUpdates.kt under the names the free energy details use.

/** Loading: no result yet. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.showLoading() = setLoading()

/** Loaded: [data] is shown. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.showContent(data: T) = setSuccess(data)

/** Loading failed. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.showError() = setError()
