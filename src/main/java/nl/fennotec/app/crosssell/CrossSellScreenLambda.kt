/*
 * Captures the page UI model, the offer and present click callbacks, a modifier and two flag
 * values, then calls CrossSellContent with them whenever it is invoked.
 */
package nl.fennotec.app.crosssell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.crosssell4.CrossSellPageUiModel

class CrossSellScreenLambda(
    private val uiModel: CrossSellPageUiModel,
    private val onOfferClicked: (String) -> Unit,
    private val onPresentClicked: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Sets bit 0 of changed before updateChangedFlags and ignores the flags argument.
    CrossSellContent(uiModel, onOfferClicked, onPresentClicked, modifier, composer, updateChangedFlags(changed or 1), changed1)
  }
}
