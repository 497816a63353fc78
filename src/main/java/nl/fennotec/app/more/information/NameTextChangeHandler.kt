/*
 * Stores every new text field value in the shared state. It reports the text to onValueChanged, if
 * set, only when the text itself changed, not on cursor or selection moves.
 */
package nl.fennotec.app.more.information

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class NameTextChangeHandler(
    val textFieldValueState: MutableState<TextFieldValue>,
    val onValueChanged: ((String) -> Unit)?,
) : (TextFieldValue) -> Unit {

    override fun invoke(textFieldValue: TextFieldValue) {
        // This comparison has to run before the assignment below, because afterwards both texts
        // would always match.
        if (textFieldValueState.value.annotatedString.text != textFieldValue.annotatedString.text) {
            onValueChanged?.invoke(textFieldValue.annotatedString.text)
        }

        textFieldValueState.value = textFieldValue
    }
}
