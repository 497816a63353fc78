/*
 * Gives assignment to a MutableStateFlow's value a function form.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow's value setter under the name the price cap view model calls it by. */
internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    // StateFlow compares by equals, so assigning a value equal to the current one emits nothing.
    this.value = value
}
