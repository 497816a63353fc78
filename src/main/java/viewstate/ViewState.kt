/*
 * Gives ComparisonState the ViewState name and adds an error setter for flows whose errors carry
 * no detail.
 */
package viewstate

import kotlinx.coroutines.flow.MutableStateFlow
import state.ComparisonState

/** The state of a screen's typed data under the name the invoice screens use. */
typealias ViewState<T, E> = ComparisonState<T, E>

/** Marks the loading of this state as failed; the data loaded before is not kept. */
fun <T> MutableStateFlow<ComparisonState<T, Unit>>.setErrorState() {
    value = ComparisonState.Error(Unit)
}
