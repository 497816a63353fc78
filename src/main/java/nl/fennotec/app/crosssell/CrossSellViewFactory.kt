/*
 * Creates a new HighlightedTextView from the given Context on every call.
 */
package nl.fennotec.app.crosssell

import android.content.Context
import app.crosssell3.HighlightedTextView

class CrossSellViewFactory : Function1<Context, HighlightedTextView> {
    override fun invoke(context: Context) = HighlightedTextView(context)
}
