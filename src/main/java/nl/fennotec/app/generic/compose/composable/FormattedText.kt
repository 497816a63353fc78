package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import compose.Typography
import nl.fennotec.app.R

/**
 * Body text with its own [fontSize] (sp; the body style's where null), optionally italic, shown
 * on at least [minLines] and cut off after [maxLines].
 */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    fontSize: Int? = null,
    isItalic: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize?.sp ?: Typography.bodyLarge.fontSize,
    fontStyle = if (isItalic) FontStyle.Italic else null,
    maxLines = maxLines,
    minLines = minLines,
    style = Typography.bodyLarge,
)
