/*
 * Handles the activate click: sends the PUK field's current text to the callback, then hides the
 * soft keyboard.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

internal class ActivateClickAction(
    private val onActivateClick: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val pukCodeState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        onActivateClick(pukCodeState.value.text)
        // With a null controller the hide step is skipped.
        keyboardController?.hide()
    }
}
