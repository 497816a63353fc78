/*
 * Replays SimCardToolbar with the captured close callback and the stored changed flags, with the
 * lowest bit set, on each invoke.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer

internal class CloseButtonLambda(
    private val changed: Int,
    private val onCloseClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        SimCardToolbar(
            onCloseClick,
            composer,
            a_2.o(changed or 1)
        )
    }
}
