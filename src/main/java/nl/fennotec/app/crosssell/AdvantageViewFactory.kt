/*
 * Builds a fresh advantage view from the supplied context on every call and keeps no reference to
 * it.
 */
package nl.fennotec.app.crosssell

import android.content.Context
import app.crosssell3.CrossSellAdvantageView

class AdvantageViewFactory : Function1<Context, CrossSellAdvantageView> {
  override fun invoke(context: Context): CrossSellAdvantageView = CrossSellAdvantageView(context)
}
