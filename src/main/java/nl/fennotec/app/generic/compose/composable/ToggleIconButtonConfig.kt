/*
 * Groups the style values for a toggle icon button. Content padding and icon-to-text spacing
 * default to Dimens values; the colors, corner radius, icon size and text style must be given.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import compose.Dimens

data class ToggleIconButtonConfig(
    val activeButtonColor: Color,
    val inActiveButtonColor: Color,
    val cornerRadius: Dp,
    val iconSize: Dp,
    val contentPadding: Dp = Dimens.contentPadding,
    val iconAndTextSpacing: Dp = Dimens.iconAndTextSpacing,
    val textStyle: TextStyle,
)
