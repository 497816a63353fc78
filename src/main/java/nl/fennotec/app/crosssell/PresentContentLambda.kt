/*
 * Captures a present, its click callback, a modifier and two flag values, and on each invocation
 * calls PresentCircle with them.
 */
package nl.fennotec.app.crosssell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.crosssell2.CrossSellPresent

class PresentContentLambda(
    private val present: CrossSellPresent,
    private val onPresentClicked: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // The flags parameter is unused, and changed gets bit 0 set before updateChangedFlags.
    PresentCircle(present, onPresentClicked, modifier, composer, updateChangedFlags(changed or 1), changed1)
  }
}
