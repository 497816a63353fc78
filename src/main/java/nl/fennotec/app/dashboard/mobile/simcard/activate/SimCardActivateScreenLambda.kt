/*
 * Holds the arguments of one ActivatedScreen call so it can be replayed. invoke ignores the
 * incoming flags and passes the stored changed value with bit 1 set and the stored default mask.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-invokes ActivatedScreen when its restart scope recomposes
class SimCardActivateScreenLambda(
    val changed: Int,
    val defaultMask: Int,
    val modifier: Modifier,
    val onPopBackStack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        ignoredChanged: Int,
    ) = ActivatedScreen(
        androidx.compose.foundation.a_2.o(changed or 1),
        defaultMask,
        composer,
        modifier,
        onPopBackStack,
    )
}
