/*
 * Re-invokes a screen composable by mode: 0 casts target to the SIM activation view model, and any
 * other mode treats it as a no-argument callback for the password-edit content.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.more.password.EditPasswordContent
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel

internal class ScreenLambda(
    private val `target`: Any?,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The two targets take parameters in different orders; the password-edit call puts the
        // bits first, then composer, modifier and callback.
        when (mode) {
          0 -> SimCardActiveScreen(target as SimCardActivateViewModel, modifier, composer, a_2.o(changedBits or 1), defaultBits)
          else -> EditPasswordContent(a_2.o(changedBits or 1), defaultBits, composer, modifier, target as () -> Unit)
        }
    }
}
