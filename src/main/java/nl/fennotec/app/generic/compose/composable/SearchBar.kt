/*
 * Draws a full-width, rounded search field with a tinted icon and muted text, and a small
 * triangular pointer hanging below its lower edge near the left. The pointer is painted behind the
 * Surface in the same background colour, so it reads as part of the field. The bottom padding
 * reserves the room the pointer takes up.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.fennotec.app.R
import theme.Sizes
import theme.Spacing

@Composable
fun SearchBar(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter = painterResource(id = R.drawable.ic_search),
    cornerRadius: Dp = 8.dp,
    horizontalPadding: Dp = 20.dp,
    pointerHeight: Dp = 10.dp,
    pointerWidth: Dp = 3.dp,
    bottomPadding: Dp = 10.dp,
    backgroundColor: Color = colorResource(id = R.color.onyx),
    contentColor: Color = Color.White,
) {
    // The caller's modifier comes first, then full width, then the bottom padding that leaves
    // space for the pointer. drawBehind is appended after that padding, so size.height inside it
    // is the field's edge above the padding.
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(bottom = bottomPadding)

    Surface(
        modifier = containerModifier.drawBehind {
            // Pointer drawn below the surface, inside the bottom padding.
            val path = Path().apply {
                // With the defaults, the triangle runs from x = 20dp at the edge to an apex at
                // 23dp, 10dp lower, and back to 26dp, so its base is twice pointerWidth.
                moveTo(horizontalPadding.toPx(), size.height)
                lineTo(horizontalPadding.toPx() + pointerWidth.toPx(), size.height + pointerHeight.toPx())
                lineTo(horizontalPadding.toPx() + pointerWidth.toPx() * 2, size.height)
                close()
            }

            drawPath(
                path = path,
                color = backgroundColor,
            )
        },
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
    ) {
        // Equal values pass, as with the 10dp defaults. A smaller bottomPadding throws
        // IllegalArgumentException during composition, since the pointer would reach past the
        // reserved space.
        require(bottomPadding >= pointerHeight) {
            "Bottom padding |$bottomPadding| can't be smaller " +
                "than Pointer height |$pointerHeight|"
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(
                horizontal = Spacing.backgroundPadding,
                vertical = Spacing.backgroundPadding,
            ),
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(Sizes.icon),
                tint = contentColor,
            )

            MutedFontText(
                text = text,
                modifier = Modifier.padding(horizontal = Spacing.textPadding),
                color = contentColor,
            )
        }
    }
}
