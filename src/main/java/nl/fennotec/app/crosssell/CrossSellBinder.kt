/*
 * Sets a captured model on a view passed in: kind 0 gives a HighlightedTextView a
 * CrossSellPageUiModel, any other kind gives an ErrorLoadingView a UiState.
 */
package nl.fennotec.app.crosssell

import uistate.UiState
import nl.fennotec.app.generic.widget.ErrorLoadingView
import app.crosssell4.CrossSellPageUiModel
import app.crosssell3.HighlightedTextView

/**
 * Binds [receiver] to the given view, chosen by [kind].
 */
class CrossSellBinder(
    val kind: Int,
    val receiver: Any,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (kind) {
            // A view or receiver of the wrong type throws ClassCastException.
            0 -> (any as HighlightedTextView).setModel(receiver as CrossSellPageUiModel)
            else -> (any as ErrorLoadingView).state = receiver as UiState
        }
    }
}
