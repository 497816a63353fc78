/*
 * Draws a horizontal usage bar from two boxes. The outer box is the full-width track, and the
 * inner box is sized to the computed fraction of that width, both clipped to the same round-ended
 * shape.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import nl.fennotec.app.R
import kotlin.math.min

/**
 * A bar [progressBarHeight] high with rounded ends: a track in [backgroundColor], and over it the
 * part [usageCurrent] of [usageLimit] in [fillColor].
 */
@Composable
fun ProgressBarWithFill(
    usageCurrent: Int,
    usageLimit: Int,
    fillColor: Color,
    progressBarHeight: Dp,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.cultured),
) {
    // Fill fraction, clamped to 0..1 as the app's other bars do: nothing used gives an empty bar,
    // a limit of 0 or a usage over the limit a full one.
    val fraction = when {
        // Usage is checked first, so a negative usage, or 0 against a limit of 0, is also empty.
        usageCurrent <= 0 -> 0f
        // A negative limit counts like 0 and gives a full bar. Otherwise 30 of 120 gives 0.25, and
        // 180 of 120 gives 1.5, which min cuts to 1.
        usageLimit <= 0 -> 1f
        else -> min(usageCurrent.toFloat() / usageLimit, 1f)
    }
    // A corner radius of half the height gives fully round ends at any height. The same shape
    // clips both the track and the fill.
    val shape = RoundedCornerShape(progressBarHeight / 2)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(progressBarHeight)
            .clip(shape)
            .background(backgroundColor),
    ) {
        // fillMaxWidth(fraction) takes that share of the track's width, so a fraction of 0 leaves
        // a fill of zero width.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .clip(shape)
                .background(fillColor),
        )
    }
}
