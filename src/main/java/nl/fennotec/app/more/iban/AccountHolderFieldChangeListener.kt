/*
 * Stores each account holder edit in its Compose state, then reports the IBAN and account holder
 * texts, in that order, to onFieldsChanged.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class AccountHolderFieldChangeListener(
    private val onFieldsChanged: (String, String) -> Unit,
    private val accountHolderState: MutableState<TextFieldValue>,
    private val ibanState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Written before the callback so that the callback reads the new text, not the previous
        // one.
        accountHolderState.value = value
        onFieldsChanged(ibanState.value.text, accountHolderState.value.text)
    }
}
