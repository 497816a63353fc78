/*
 * Holds a call to ContactContent for later, keeping the ui model, the back handler, five click
 * handlers and the modifier given at construction. The whole contact screen can then be composed
 * again from only a Composer.
 */
package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import uimodel.SupportContactUiModel as ContactUiModel

internal class SupportContactScreenLambda(
    private val uiModel: ContactUiModel,
    private val onBackPressed: () -> Unit,
    private val onClickStartChat: () -> Unit,
    private val onClickCall: () -> Unit,
    private val onClickMobileEmailInfo: () -> Unit,
    private val onClickAllInOneEmailInfo: () -> Unit,
    private val onClickEnergyEmailInfo: () -> Unit,
    private val modifier: Modifier,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The changed argument is unused. The stored $changed is ORed with 1, so 4 becomes 5, then
   * passed through updateChangedFlags, and $default is passed on as stored.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit =
      ContactContent(uiModel, onBackPressed, onClickStartChat, onClickCall, onClickMobileEmailInfo,
      onClickAllInOneEmailInfo, onClickEnergyEmailInfo, modifier, composer, updateChangedFlags(`$changed`
      or 0b0001), `$default`)
}
