/*
 * Adapts calls that carry a composer, a changed-flag word and a default mask to the cross-sell
 * screen's plain composables of the same names. Each adapter runs the call through
 * LoweredCalls.compose with the given composer and does not read the changed flags.
 */
package nl.fennotec.app.crosssell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.crosssell2.CrossSellAdvantage
import app.crosssell2.CrossSellPresent
import app.crosssell4.CrossSellPageUiModel

// The cross-sell screen's composables as the compiled (lowered) restart lambdas call them: with the
// composer, changed flags and a default mask (the modifier's bit set: modifier at its default).

fun CrossSellContent(uiModel: CrossSellPageUiModel, onOfferClicked: (String) -> Unit, onPresentClicked: (String) -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { CrossSellContent(uiModel, onOfferClicked, onPresentClicked, if (defaults and 8 != 0 || modifier == null) Modifier else modifier) }

/**
 * The mask bit is 1 shl the modifier's position among the forwarded arguments: position 2 here
 * gives 4, and position 3 in CrossSellContent gives 8. A null modifier also falls back to
 * Modifier.
 */
fun PresentCircle(present: CrossSellPresent, onPresentClicked: (String) -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { PresentCircle(present, onPresentClicked, if (defaults and 4 != 0 || modifier == null) Modifier else modifier) }

/**
 * The modifier is at position 1, so bit 2 marks it as defaulted.
 */
fun OfferRows(advantages: List<CrossSellAdvantage>, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { OfferRows(advantages, if (defaults and 2 != 0 || modifier == null) Modifier else modifier) }
