/*
 * Captures the arguments of NameField and replays them in the same order when invoked inside a
 * composition: the state holding the name text, a label string resource, a modifier, an enabled
 * flag and an optional change callback.
 */
package nl.fennotec.app.more.information

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class NameFieldContent(
    val textFieldValueState: MutableState<TextFieldValue>,
    @StringRes val labelResId: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val onValueChange: ((String) -> Unit)?
) {
    @Composable
    operator fun invoke() =
        NameField(
            textFieldValueState,
            labelResId,
            modifier,
            enabled,
            onValueChange
        )
}
