/*
 * Captures the advantages list, a modifier and two flag values, and on each invocation runs
 * OfferRows again with exactly those values.
 */
package nl.fennotec.app.crosssell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.crosssell2.CrossSellAdvantage

class CrossSellAdvantagesLambda(
    private val allAdvantages: List<CrossSellAdvantage>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // Bit 0 of changed is set before updateChangedFlags, and the incoming flags argument is never
    // used.
    OfferRows(allAdvantages, modifier, composer, updateChangedFlags(changed or 1), changed1)
  }
}
