/*
 * Skips to the group end when changed masked with 0b1010001 is exactly 0b10000 and the composer is
 * skipping, for example 0b10010; otherwise it emits nothing.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Composer

internal object ContentLambda : (p0_2, Composer, Int) -> Unit {
    override fun invoke(paddings: p0_2, composer: Composer, changed: Int) {
        // Skip when nothing changed
        if ((changed and 0b1010001) == 0b10000 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
