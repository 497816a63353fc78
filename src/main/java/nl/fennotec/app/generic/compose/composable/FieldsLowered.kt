/*
 * Adapters that take a composer, change flags and a default mask, and call the app's checkbox row,
 * labelled text field and field decoration inside LoweredCalls.compose with that composer. Each
 * parameter whose bit is set in the mask is replaced by the value it defaults to. This lets a
 * caller that leaves a parameter out still pass something in its place. The change flags are
 * accepted but never read, so nothing here skips work on unchanged input.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import nl.fennotec.app.R
import res.ColorResources

// The text field and switch row composables as their compiled restart lambdas call them, under the
// compiled code's names (checkbox, textField, outlinedField), with the composer, the changed flags
// and the default bits (bit n set: parameter n takes its default).

/** [WeightedCheckboxRow]; default bits 16 / 64: loadingIsEnabled / modifier at their defaults. */
fun checkbox(
    text: String,
    color: Color,
    checked: Boolean,
    loading: Boolean,
    loadingIsEnabled: Boolean,
    onCheckedAction: (Boolean) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 16 forces loadingIsEnabled to true and bit 64 swaps in a bare Modifier. The colour goes
    // on as its packed value read as a Long. With default = 80 (16 + 64), the row gets true and
    // Modifier whatever was passed for those two.
    WeightedCheckboxRow(
        text, color.value.toLong(), checked, loading, default and 16 != 0 || loadingIsEnabled, onCheckedAction,
        if (default and 64 != 0) Modifier else modifier,
    )
}

/** [TextFieldComposables.LabeledTextField]; each default bit puts that parameter at its default. */
fun textField(
    value: TextFieldValue,
    label: String,
    modifier: Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    placeholder: String?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    focusRequester: FocusRequester?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // Bit 1 shl n covers the parameter at position n, counting value as 0: 4 is modifier, 8
    // onValueChange, and so on up to 2048 for focusRequester. Bits 1 and 2 are never checked, so
    // value and label always pass through. With default = 40 (8 + 32), edits are ignored and
    // readOnly becomes false. A null focusRequester is treated like bit 2048, and a remembered new
    // FocusRequester is used.
    TextFieldComposables.LabeledTextField(
        value = value,
        label = label,
        modifier = if (default and 4 != 0) Modifier else modifier,
        onValueChange = if (default and 8 != 0) remember { IgnoreTextChange() } else onValueChange,
        enabled = default and 16 != 0 || enabled,
        readOnly = default and 32 == 0 && readOnly,
        placeholder = if (default and 64 != 0) null else placeholder,
        keyboardOptions = if (default and 128 != 0) KeyboardOptions.Default else keyboardOptions,
        keyboardActions = if (default and 256 != 0) KeyboardActions() else keyboardActions,
        interactionSource = if (default and 512 != 0) remember { MutableInteractionSource() } else interactionSource,
        colors = if (default and 1024 != 0) {
            // The default colours are onyx text on a transparent background, with every other
            // colour as TextFieldDefaults gives it.
            TextFieldDefaults.textFieldColors(
                textColor = ColorResources.colorResource(R.color.onyx),
                backgroundColor = ColorResources.colorResource(R.color.transparent),
            )
        } else {
            colors
        },
        focusRequester = if (default and 2048 != 0 || focusRequester == null) remember { FocusRequester() } else focusRequester,
    )
}

/** [TextFieldComposables.TextFieldDecoration], its parameters in the compiled call's order. */
@Suppress("UNCHECKED_CAST")
fun outlinedField(
    value: TextFieldValue,
    innerTextField: (Composer, Int) -> Unit,
    readOnly: Boolean,
    label: String,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) {
    // innerTextField arrives as a function of composer and flags and is cast to a parameterless
    // composable so it can fill the decoration's slot. The other arguments keep their order.
    TextFieldComposables.TextFieldDecoration(
        value, innerTextField as @Composable () -> Unit, readOnly, label, enabled, isError, interactionSource, colors,
    )
}
