/*
 * Holds a call to CallingCard for later, keeping the state, click handler, modifier and flag
 * values given at construction, so it can be run again with only a Composer.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import uimodel.SupportContactUiModel as ContactUiModel

internal class CallSectionLambda(
    private val state: ContactUiModel.Calling,
    private val onClickCall: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changed value is ignored. The stored $changed gets bit 0 set before
   * updateChangedFlags, so 6 becomes 7, and $default is passed on unchanged.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit =
      CallingCard(state, onClickCall, modifier, composer, updateChangedFlags(`$changed` or 0b0001),
      `$default`)
}
