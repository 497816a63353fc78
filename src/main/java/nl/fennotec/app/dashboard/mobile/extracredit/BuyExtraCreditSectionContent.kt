/*
 * Captures the balance card state, its three callbacks, the modifier and the flags so that the
 * card can be drawn again with a new composer. The callbacks are passed on unchanged, so info
 * taps, buy taps and amount selections go straight back to whoever built this object.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import credit.CreditAmount
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditUIModel

class BuyExtraCreditSectionContent(private val screenState: ExtraCreditUIModel, private val onInfoClick: () -> Unit, private val onBuyButtonClick: () -> Unit, private val onSelectedAmount: (StepUIModel<CreditAmount>) -> Unit, private val modifier: Modifier?, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedInt = androidx.compose.foundation.a_2.o(changedFlags or 0x1)

        // The card gets the stored flags with the lowest bit set, so 2 becomes 3, and gets the
        // default flags untouched.
        BalanceCard(
            state = screenState,
            onInfoClick = onInfoClick,
            onBuyButtonClick = onBuyButtonClick,
            onSelectedAmount = onSelectedAmount,
            modifier = modifier,
            composer = composer,
            changedInt,
            defaultFlags
        )

    }

}
