/*
 * Adds a shortcut that sets a flow of comparison results to its error case.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow

/** Marks the loading of this state as failed. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.updateStateWithFailure() {
    value = ComparisonState.Error(Unit)
}
