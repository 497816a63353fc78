/*
 * Lets ActivatedContent serve as scaffold body content, laying it out inside the scaffold padding.
 * invoke either skips the group, when the change flags say nothing relevant changed, or calls
 * ActivatedContent with the padding added to the stored modifier.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Scaffold content that lays out ActivatedContent inside the scaffold padding
class SimCardActivateBodyLambda(
    val modifier: Modifier,
    val onPopBackStack: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // When the caller's flags leave the padding's state open (bits 0xe clear), ask the
        // composer: 4 means changed, 2 means unchanged.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Skips only if the masked flags equal 18 and the composer allows it: for example, 2 for
        // an unchanged padding plus 16 from the caller gives 18.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ActivatedContent(
                0,
                0,
                composer,
                modifier.padding(paddingValues),
                onPopBackStack,
            )
        }
    }
}
