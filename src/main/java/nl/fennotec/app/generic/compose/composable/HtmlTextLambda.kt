/*
 * Runs an htmlText call again with its saved text, colour, style, optional alignment and two
 * changed masks whenever a Composer invokes it.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class HtmlTextLambda(
    val html: String, val modifier: Modifier, val color: Color, val textStyle: TextStyle, val textAlign: androidx.compose.ui.text.style.TextAlign?, val changed: Int, val changed1: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // textAlign may be null and is passed on as is; only the first mask is modified.
        htmlText(html, modifier, color, textStyle, textAlign, p1, updateChangedFlags(changed or 0x1), changed1)
    }
}
