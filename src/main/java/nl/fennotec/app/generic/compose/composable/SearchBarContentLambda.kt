/*
 * Holds one SearchBar call's text, modifier, icon painter, corner radius, pointer dimensions and
 * colours, so that the call can be made again with a fresh Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

// Re-invokes SearchBar with the captured arguments when its scope recomposes.
class SearchBarContentLambda(
    val text: String,
    val modifier: Modifier,
    val painter: Painter,
    val cornerRadius: Dp,
    val horizontalPadding: Dp,
    val pointerHeight: Dp,
    val pointerWidth: Dp,
    val bottomPadding: Dp,
    val backgroundColor: Color,
    val contentColor: Color,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The painter field fills SearchBar's icon parameter. changed has its lowest bit set
        // before a_2.o, and defaults is passed unchanged after the ten captured arguments.
        SearchBar(
            text,
            modifier,
            painter,
            cornerRadius,
            horizontalPadding,
            pointerHeight,
            pointerWidth,
            bottomPadding,
            backgroundColor,
            contentColor,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
