/*
 * Keeps the arguments of a TextRows.TextRowWithIcon call, with both icons required and enabled
 * nullable, and replays that call against the Composer passed to invoke.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class TextButtonContent2(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val enabled: Boolean?,
    val leadingIcon: Painter,
    val trailingIcon: Painter,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * p2 goes unused. changedFlags is OR'd with 1 and passed through a_2.o before use.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        TextRows.TextRowWithIcon(
            text = text,
            modifier = modifier,
            color = color,
            enabled = enabled,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onClick = onClick,
            composer = p1,
            changedFlags = a_2.o(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
