/*
 * Copies a cross-sell advantage's title and body onto the given advantage view each time it is
 * invoked.
 */
package nl.fennotec.app.crosssell

import app.crosssell2.CrossSellAdvantage
import app.crosssell3.CrossSellAdvantageView

class AdvantageBinder(
    private val advantage: CrossSellAdvantage
) : Function1<CrossSellAdvantageView, Unit> {
  override fun invoke(view: CrossSellAdvantageView) {
    view.setTitle(advantage.title)
    view.setBody(advantage.body)
  }
}
