/*
 * Holds a call to ExpandableCard for later, keeping the title, title resource, modifier and
 * expanded content given at construction, so it can run with only a Composer.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ExpandableSectionLambda(
  private val title: String,
  private val titleRes: Int,
  private val modifier: Modifier,
  private val expandedContent: Function2<Composer, Int, Unit>,
  private val `$changed`: Int,
  private val `$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changed value is ignored. The stored $changed gets bit 0 set, so 0 becomes 1, and
   * is passed through updateChangedFlags.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit = ExpandableCard(title,
      titleRes, modifier, expandedContent, composer, updateChangedFlags(`$changed` or 0b0001),
      `$default`)
}
