/*
 * Repeats a VoipPackagesScreen call with the captured event handler, view model, modifier and
 * flags, using only the Composer given to invoke. Being internal, the class is visible only inside
 * its module.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.dashboard.allinone.voip.VoipPackagesActivityHolder
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel

internal class VoipPackagesContent(
    val eventHandler: VoipPackagesActivityHolder,
    val viewModel: VoipPackagesViewModel,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        VoipPackagesScreen(this.eventHandler, this.viewModel, this.modifier, composer, a_2.o(this.changed or 1), this.defaultFlags)
    }
}
