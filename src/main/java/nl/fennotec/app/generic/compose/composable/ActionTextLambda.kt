/*
 * Captures the arguments of one actionText call so that a Composer can run that call again later
 * with the same values.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ActionTextLambda(
    val kind: Int, val changed: Int, val default: Int, val modifier: Modifier, val text: String, val onActionClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is unused; the stored mask gets bit 0 set and passes through
        // updateChangedFlags.
        actionText(kind, updateChangedFlags(changed or 0x1), default, p1, modifier, text, onActionClick)
    }
}
