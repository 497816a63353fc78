/*
 * Holds the arguments of an outlinedField call, including the inner text field composable, and
 * runs that call again with them when invoked.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue

class OutlinedFieldLambda(
    val value: TextFieldValue, val innerTextField: Function2<Composer, Int, Unit>, val enabled: Boolean, val label: String, val readOnly: Boolean, val singleLine: Boolean, val interactionSource: MutableInteractionSource, val colors: TextFieldColors, val changed: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // innerTextField takes a Composer itself and is handed on here, not invoked; the single
        // mask gets bit 0 set.
        outlinedField(value, innerTextField, enabled, label, readOnly, singleLine, interactionSource, colors, p1, updateChangedFlags(changed or 0x1))
    }
}
