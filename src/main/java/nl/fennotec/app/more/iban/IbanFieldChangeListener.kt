/*
 * Stores each IBAN edit in its Compose state, then reports the IBAN and account holder texts to
 * onFieldsChanged.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class IbanFieldChangeListener(
    private val onFieldsChanged: (String, String) -> Unit,
    private val ibanState: MutableState<TextFieldValue>,
    private val accountHolderState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Assigned first so that the callback sees the edit just made.
        ibanState.value = value
        onFieldsChanged(ibanState.value.text, accountHolderState.value.text)
    }
}
