/*
 * Stores every argument of a checkbox call and runs that call again with them when invoked with a
 * Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class CheckboxLambda(
    val text: String, val color: Color, val checked: Boolean, val enabled: Boolean, val indented: Boolean, val onCheckedAction: (Boolean) -> Unit, val modifier: Modifier, val changed: Int, val changed1: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // Only the first mask gets bit 0 set and passes through updateChangedFlags; changed1 is
        // forwarded as stored, and p2 is unused.
        checkbox(text, color, checked, enabled, indented, onCheckedAction, modifier, p1, updateChangedFlags(changed or 0x1), changed1)
    }
}
