/*
 * Stores the arguments for either the extra credit balance card or a message with an action, so
 * that one class can redraw either of them with a new composer. Both public constructors call the
 * private one with a fixed kind and spread their values across shared untyped fields. Invoke then
 * reads the kind and casts each field to the type its branch needs.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import credit.CreditAmount
import nl.fennotec.app.generic.compose.composable.MessageWithAction
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditUIModel

// Kind 0 restarts the extra credit content; kind 1 restarts a message with an action,
// in which case state, onBuyButtonClick and onSelectedAmount hold its three texts.
class BuyExtraCreditSectionWrapper private constructor(
    private val kind: Int,
    private val state: Any?,
    private val onInfoClick: () -> Unit,
    private val onBuyButtonClick: Any?,
    private val onSelectedAmount: Any?,
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 keeps each value in the field with the matching name.
     */
    constructor(state: ExtraCreditUIModel, onInfoClick: () -> Unit, onBuyButtonClick: () -> Unit, onSelectedAmount: (StepUIModel<CreditAmount>) -> Unit, modifier: Modifier?, changedFlags: Int, defaultFlags: Int) :
        this(0, state, onInfoClick, onBuyButtonClick, onSelectedAmount, modifier, changedFlags, defaultFlags)

    /**
     * The title goes into state and the click into onInfoClick. The message goes into
     * onBuyButtonClick and the button text into onSelectedAmount. Any of the three texts may be
     * null.
     */
    constructor(onClick: () -> Unit, modifier: Modifier?, title: String?, message: String?, buttonText: String?, changedFlags: Int, defaultFlags: Int) :
        this(1, title, onClick, message, buttonText, modifier, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the flags is set, so 0 becomes 1 and 1 stays 1.
        val changedInt = androidx.compose.foundation.a_2.o(changedFlags or 0x1)

        // Every kind other than 0 is drawn as the message. A field holding the wrong type would
        // only show up as a cast failure at this point.
        when (kind) {
            // The same fields are cast back to a model and two callbacks, which works only because
            // the kind 0 constructor filled them that way.
            0 -> BalanceCard(
                state as ExtraCreditUIModel,
                onInfoClick = onInfoClick,
                onBuyButtonClick = onBuyButtonClick as () -> Unit,
                onSelectedAmount = onSelectedAmount as (StepUIModel<CreditAmount>) -> Unit,
                modifier = modifier,
                composer = composer,
                changedInt,
                defaultFlags
            )
            else -> MessageWithAction(
                onInfoClick,
                modifier,
                state as String?,
                onBuyButtonClick as String?,
                onSelectedAmount as String?,
                composer,
                changedInt,
                defaultFlags
            )
        }
    }

}
