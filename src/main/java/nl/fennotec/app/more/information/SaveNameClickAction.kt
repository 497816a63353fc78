/*
 * On click, passes the current text of the shared name state to onSaveNameClick; the text is read
 * at click time, so it holds the latest edit.
 */
package nl.fennotec.app.more.information

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SaveNameClickAction(
    val nameTextFieldValueState: MutableState<TextFieldValue>,
    val onSaveNameClick: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onSaveNameClick(nameTextFieldValueState.value.annotatedString.text)
    }
}
