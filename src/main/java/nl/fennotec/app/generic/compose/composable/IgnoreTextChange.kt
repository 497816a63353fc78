/*
 * Text-change callback that discards each TextFieldValue it receives, with no side effects.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.text.input.TextFieldValue

class IgnoreTextChange : (TextFieldValue) -> Unit {
    override fun invoke(p1: TextFieldValue) {
        /* empty */
    }
}
