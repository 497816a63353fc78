/*
 * Holds the arguments of one KeyAmount call and runs it again with the same inputs whenever it is
 * invoked with a composer.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class KeyAmountLambda(val keyText: String, val amountText: String, val amount: Long, val highlighted: Boolean, val modifier: Modifier, val changed: Int, val changed1: Int): Function2<Composer?, Int?, Unit> {
    /**
     * A null composer throws at p0!!. p1 is not read.
     */
    override fun invoke(p0: Composer?, p1: Int?) {
        // Bit 0 of changed is set before updateChangedFlags, and changed1 is passed as is.
        KeyAmount(
            keyText = keyText,
            amountText = amountText,
            amount = amount,
            highlighted = highlighted,
            modifier = modifier,
            composer = p0!!, changed = updateChangedFlags(changed or 0x1), changed1 = changed1)
    }
}
