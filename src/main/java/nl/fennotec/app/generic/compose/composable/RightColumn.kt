package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/**
 * A row's right column: [text] in [textStyle] and [color], aligned to the row's end and centred
 * vertically, with the [painter] indicator under it (padded by [indicatorPaddingValues]) while
 * [showIndicator] is set.
 */
@Composable
fun RowScope.RightColumn(
    text: String,
    textStyle: TextStyle,
    color: Color,
    showIndicator: Boolean,
    painter: Painter?,
    indicatorPaddingValues: PaddingValues,
) {
    Column(modifier = Modifier.align(Alignment.CenterVertically), horizontalAlignment = Alignment.End) {
        Text(text = text, color = color, style = textStyle)
        if (showIndicator && painter != null) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.padding(indicatorPaddingValues))
        }
    }
}
