/*
 * Reads the data out of a ComparisonState, maps it in place, and offers function-style wrappers
 * for the setters in ComparisonStateUpdates.kt. mapData and updateSuccess act only on Success;
 * Loading and Error pass through untouched. For example, Success(2) with transform { it?.plus(1) }
 * becomes Success(3), while a transform that returns null keeps Success(2).
 */
package uistate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.ComparisonState

// Reading and changing the data of a screen's loading state held as a ComparisonState.

/** The loaded data, or null while loading or after a failure. */
fun <T, E> ComparisonState<T, E>.getOrNull(): T? = data

/** The same as [getOrNull]. */
fun <T, E> ComparisonState<T, E>.valueOrNull(): T? = data

/**
 * The loaded data changed by [transform]; a state without data stays as it is, and a transform
 * that gives no data leaves the state unchanged.
 */
fun <T> ComparisonState<T, Unit>.mapData(transform: (T?) -> T?): ComparisonState<T, Unit> =
    if (this is ComparisonState.Success) transform(data)?.let { ComparisonState.Success(it) } ?: this else this

/** Loading failed: the same as [setError]. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setFailure() = setError()

/** Changes the loaded data with [transform]; while loading or after a failure nothing changes. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.updateSuccess(transform: (T?) -> T?) {
    // update retries on concurrent writes, so transform may run more than once.
    update { it.mapData(transform) }
}

/** The updates of ComparisonStateUpdates.kt for callers that name the flow as an argument. */
object UiStateFlowUtils {
    fun <T> setLoading(uiState: MutableStateFlow<ComparisonState<T, Unit>>) = uiState.setLoading()

    fun <T> setSuccess(uiState: MutableStateFlow<ComparisonState<T, Unit>>, data: T) = uiState.setSuccess(data)

    /**
     * The call inside resolves to the one-argument extension, not back to this method.
     */
    fun <T> setError(uiState: MutableStateFlow<ComparisonState<T, Unit>>) = uiState.setError()
}
