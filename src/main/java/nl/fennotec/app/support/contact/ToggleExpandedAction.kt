/*
 * Flips the shared Boolean state each time it is called, so two calls restore the original value.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
  public override fun invoke() {
    expandedState.value = !expandedState.value
  }
}
