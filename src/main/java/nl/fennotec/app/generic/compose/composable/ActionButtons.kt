/*
 * Draws a fixed 42dp circular icon button that shows a spinner instead of the icon while loading
 * and switches to neutral resource colors when disabled. PlusButton and MinusButton add no logic
 * of their own: they only supply default colors and a drawable, then pass every argument on to
 * ClickableIconContent. The colors are picked again from enabled on each recomposition, and a tap
 * is accepted only when the button is enabled and not loading.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.fennotec.app.R
import theme.Dimensions

/**
 * Shared body for the icon buttons; the caller's modifier is applied first, and the size, clip,
 * click, border and background are added after it.
 */
@Composable
fun ClickableIconContent(
    onClick: () -> Unit,
    loading: Boolean,
    enabled: Boolean,
    borderColor: Color,
    backgroundColor: Color,
    iconTint: Color,
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    // When disabled, the fill and the border both fall back to cultured, so the supplied
    // backgroundColor and borderColor are ignored and the circle shows as one flat disc.
    val containerColor = if(enabled) backgroundColor else colorResource(R.color.cultured)
    // This value tints both the spinner and the icon; when disabled it is white whatever iconTint
    // was passed.
    val lightRippleColor = if(enabled) iconTint else colorResource(R.color.white)
    val realBorderColor = if(enabled) borderColor else colorResource(R.color.cultured)
    // clip comes before clickable, so the press indication is drawn inside the circle rather than
    // in a square.
    Box(modifier = modifier
        .size(42.dp)
        .clip(CircleShape)
        .clickable(
            enabled = enabled && !loading,
            onClick = onClick
        )
        .border(1.dp, realBorderColor, CircleShape)
        .background(color = containerColor),
        contentAlignment = Alignment.Center
    ) {
        // The loading and enabled flags are independent: for example, loading=true with
        // enabled=false shows a white spinner on a cultured disc.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(Dimensions.spaceNormal),
                color = lightRippleColor,
                strokeWidth = 2.dp
            )
        } else {
            // SrcIn keeps the painter's alpha shape and replaces its colors with the tint, so the
            // icon takes the chosen color whatever colors the drawable has.
            Image(
                painter = painter,
                contentDescription = null, // No description needed
                colorFilter = ColorFilter.tint(
                    lightRippleColor,
                    BlendMode.SrcIn
                )
            )
        }
    }
}
/**
 * By default this is a blue-filled disc with a white plus icon.
 */
@Composable
fun PlusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    borderColor: Color = colorResource(R.color.primary_blue),
    backgroundColor: Color = colorResource(R.color.primary_blue),
    iconColor: Color = colorResource(R.color.white),
    painter: Painter = painterResource(id = R.drawable.ic_plus),
) {
    ClickableIconContent(
        modifier = modifier,
        iconTint = iconColor,
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        painter = painter,
        onClick = onClick,
        loading = loading,
        enabled = enabled
    )
}
/**
 * The defaults are the inverse of PlusButton: a white fill with a blue border and a blue minus
 * icon.
 */
@Composable
fun MinusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    borderColor: Color = colorResource(R.color.primary_blue),
    backgroundColor: Color = colorResource(R.color.white),
    iconColor: Color = colorResource(R.color.primary_blue),
    painter: Painter = painterResource(id = R.drawable.ic_minus),
) {
    ClickableIconContent(
        modifier = modifier,
        iconTint = iconColor,
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        painter = painter,
        onClick = onClick,
        loading = loading,
        enabled = enabled
    )
}
