/*
 * Replays one ActivatedToolbar call. The callback goes first and the composer second, then the
 * stored changed value with bit 1 set; the incoming flags are ignored.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.runtime.Composer

// Re-invokes ActivatedToolbar when its restart scope recomposes
class SimCardActivateToolbarLambda(
    val changed: Int,
    val onPopBackStack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        ignoredChanged: Int,
    ) = ActivatedToolbar(
        onPopBackStack,
        composer,
        androidx.compose.foundation.a_2.o(changed or 1),
    )
}
