/*
 * Stores every argument of a ClickableLabel call so the call can be run again later with a given
 * Composer. Invoking it forwards the stored modifier, enabled flag, text, style, maxLines, click
 * handler and colors, and ignores its Int argument. It passes the stored changed mask with its
 * lowest bit set through updateChangedFlags, and passes the default mask unchanged.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class TextButtonContent(
    val modifier: Modifier,
    val enabled: Boolean,
    val text: String,
    val style: TextStyle,
    val maxLines: Int,
    val onClick: Function0<Unit>,
    val colors: TextButtonColors,
    val changed: Int,
    val default: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int?
    ) {
        ClickableLabel(
            modifier = this@TextButtonContent.modifier, enabled = this@TextButtonContent.enabled, text = this@TextButtonContent.text, style = this@TextButtonContent.style, maxLines = this@TextButtonContent.maxLines, onClick = this@TextButtonContent.onClick, colors = this@TextButtonContent.colors, `$composer` = p1, `$changed` = updateChangedFlags(this@TextButtonContent.changed or 0x00000001), `$default` = this@TextButtonContent.default
        )
    }
}
