/*
 * Repeats a VoipDetailsScreen call with the navigator, view model, modifier and flags it was built
 * with, each time it is invoked with a Composer.
 */
package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel

class VoipDetailsContent(
    val navigator: VoipDetailsActivityHolder,
    val viewModel: VoipDetailsViewModel,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Setting the lowest bit with or 1 turns 0 into 1 and 6 into 7; defaultFlags is passed on
        // unchanged.
        VoipDetailsScreen(this.navigator, this.viewModel, this.modifier, composer, a_2.o(this.changed or 1), this.defaultFlags)
    }
}
