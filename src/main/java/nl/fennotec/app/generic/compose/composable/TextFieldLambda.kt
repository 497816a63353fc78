/*
 * Captures all fifteen arguments of a textField call, covering its value, callbacks, keyboard
 * settings, colours and optional focus requester, and repeats the call for a given Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldLambda(
    val value: TextFieldValue, val label: String, val modifier: Modifier, val onValueChange: (TextFieldValue) -> Unit, val enabled: Boolean, val singleLine: Boolean, val placeholder: String, val keyboardOptions: KeyboardOptions, val keyboardActions: KeyboardActions, val interactionSource: MutableInteractionSource, val colors: TextFieldColors, val focusRequester: FocusRequester?, val changed: Int, val changed1: Int, val default: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // Unlike the other masks here, changed1 also passes through updateChangedFlags but without
        // bit 0 set; default is forwarded untouched.
        textField(value, label, modifier, onValueChange, enabled, singleLine, placeholder, keyboardOptions, keyboardActions, interactionSource, colors, focusRequester, p1, updateChangedFlags(changed or 0x1), updateChangedFlags(changed1), default)
    }
}
