/*
 * Holds the arguments of one bank item row so that the row can be drawn again later with a new
 * composer.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.generic.content.model.BankItem

class BankItemComposable(private val bankItem: BankItem, private val onItemClicked: (BankItem) -> Unit, private val isSelected: Boolean, private val modifier: Modifier?, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get their lowest bit set before they are passed on, so 6 becomes 7
        // while 7 stays 7. The default flags are forwarded unchanged.
        val changedInt = androidx.compose.foundation.a_2.o(changedFlags or 0x1)
        BankItemRow(item = bankItem, onItemClicked = onItemClicked, isSelected = isSelected, modifier = modifier, composer = composer, changedInt, defaultFlags)
    }

}
