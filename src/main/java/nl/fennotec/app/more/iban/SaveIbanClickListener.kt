/*
 * Click callback that passes the current IBAN and account holder texts, in that order, to
 * onSaveClicked.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SaveIbanClickListener(
    private val onSaveClicked: (String, String) -> Unit,
    private val iBanState: MutableState<TextFieldValue>,
    private val accountHolderState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        // Both texts are read at click time, so the latest edits are passed.
        onSaveClicked(iBanState.value.text, accountHolderState.value.text)
    }
}
