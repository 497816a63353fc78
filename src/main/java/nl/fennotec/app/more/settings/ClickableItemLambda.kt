/*
 * Stores the arguments of a CardSelectionButton call and replays them with the supplied Composer
 * when invoked.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableItemLambda(
    val textResId: Int,
    val enabled: Boolean,
    val modifier: Modifier?,
    val onClick: () -> Unit,
    val _changed: Int,
    val _default: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The argument order differs from the field order, and _changed is forwarded with bit 0 set.
    CardSelectionButton(textResId, a_2.o(_changed or 1), _default, p1, modifier, onClick, enabled)
  }
}
