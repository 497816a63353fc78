/*
 * Keeps the view model, modifier and flags of the extra credit screen so that the screen can be
 * drawn again with a new composer.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel

class BuyExtraCreditScreenWrapper(private val viewModel: BuyExtraCreditViewModel, private val modifier: Modifier?, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Stored flags of 4 become 5 here, and flags of 5 stay 5.
        val changedInt = androidx.compose.foundation.a_2.o(changedFlags or 0x1)
        BuyExtraCreditScreen(viewModel, modifier, composer, changedInt, defaultFlags)
    }

}
