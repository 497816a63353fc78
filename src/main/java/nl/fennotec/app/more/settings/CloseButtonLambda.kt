/*
 * Replays a SettingsTopBar call with the stored close callback, setting bit 0 of _changed first.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer

class CloseButtonLambda(
    val _changed: Int,
    val onCloseClick: () -> Unit
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    SettingsTopBar(onCloseClick, p1, a_2.o(_changed or 1))
  }
}
