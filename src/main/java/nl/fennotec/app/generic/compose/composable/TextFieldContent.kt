/*
 * Holds every argument of a TextRows.ClickableTextRow call: the text style, the color, two i0_2
 * paddings, the optional icons and the click handler. Each invoke replays that call with the
 * Composer it is given.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.g0_2

class TextFieldContent(
    val text: String,
    val modifier: Modifier,
    val textStyle: g0_2,
    val color: Long,
    val padding: i0_2,
    val enabled: Boolean?,
    val leadingIcon: Painter?,
    val trailingIcon: Painter?,
    val contentPadding: i0_2,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The second parameter is ignored. padding and contentPadding are distinct fields sent to
     * distinct parameters, and either icon may be null. changedFlags is OR'd with 1 before a_2.o.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        TextRows.ClickableTextRow(
            text = text,
            modifier = modifier,
            style = textStyle,
            color = color,
            padding = padding,
            enabled = enabled,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            contentPadding = contentPadding,
            onClick = onClick,
            composer = p1,
            changedFlags = a_2.o(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
