/*
 * Calls RightColumn again as an extension on the captured RowScope, so the repeated call runs in
 * the same row scope as the first one.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

class RightColumnLambda(
    val rightColumn: RowScope, val text: String, val textStyle: TextStyle,
    val color: Color, val showIndicator: Boolean, val painter: Painter?, val indicatorPaddingValues: PaddingValues, val changed: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(p1: Composer, p2: Int) {
        // painter may be null and is passed through; p2 is unused, and the stored mask with bit 0
        // set reaches the call.
        rightColumn.RightColumn(text, textStyle, color, showIndicator, painter, indicatorPaddingValues, p1, updateChangedFlags(changed or 0x1))
    }
}
