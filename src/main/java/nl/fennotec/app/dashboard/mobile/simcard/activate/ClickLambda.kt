/*
 * Re-invokes one of two top bars with the stored callback: mode 0 picks the SIM activation
 * toolbar, and any other mode picks the password-edit bar.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import nl.fennotec.app.more.password.EditPasswordTopBar

internal class ClickLambda(
    private val changedBits: Int,
    private val mode: Int,
    private val callback: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
          // Passes the stored bits with the lowest bit set and ignores changed.
          0 -> SimCardActivateToolbar(callback, composer, a_2.o(changedBits or 1))
          else -> EditPasswordTopBar(callback, composer, a_2.o(changedBits or 1))
        }
    }
}
