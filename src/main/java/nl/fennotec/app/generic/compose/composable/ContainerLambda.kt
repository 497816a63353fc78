/*
 * Keeps a container call's modifier, column content and changed mask so the call can be repeated
 * for a given Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContainerLambda(
    val modifier: Modifier, val content: Function3<ColumnScope, Composer, Int, Unit>, val changed: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // Only the stored mask, with bit 0 set, reaches the call.
        container(modifier, content, p1, updateChangedFlags(changed or 0x1))
    }
}
