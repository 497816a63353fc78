/*
 * Holds a call to StatusBadge for later, keeping the text, style, color and modifier.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TextLambda(
  private val text: String,
  private val styleRes: Int,
  private val colorRes: Int,
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * StatusBadge takes these values in a different order from the constructor: the flags and
   * $default come before the composer and modifier, and the text comes last.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit = StatusBadge(styleRes,
      colorRes, updateChangedFlags(`$changed` or 0b0001), `$default`, composer, modifier, text)
}
