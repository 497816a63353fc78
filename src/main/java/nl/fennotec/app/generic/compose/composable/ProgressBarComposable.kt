/*
 * Draws one labelled bar row: a fixed-width start title, a gradient bar filling an animated share
 * of the middle space, and a fixed-width end column with optional texts. The animation state is
 * remembered across recompositions. A LaunchedEffect keyed on widthPercentage restarts the
 * animation whenever the target changes, so the bar moves from its current width instead of
 * jumping.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Dimensions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import nl.fennotec.app.R

/**
 * widthPercentage ends up as the fraction given to fillMaxWidth, so 0.5 fills half of the bar area
 * rather than half of a hundred. paddingStart and paddingEnd are used as the widths of the two
 * side columns.
 */
@Composable
fun ProgressBarRow(
    startTitle: String,
    widthPercentage: Float,
    paddingStart: Dp,
    paddingEnd: Dp,
    modifier: Modifier = Modifier,
    label: String? = null,
    extra: String? = null,
    colors: ImmutableList<Color> = persistentListOf(
        colorResource(id = R.color.gradient_color_secondary_green),
        colorResource(id = R.color.gradient_color_primary_green),
    )
) {
    // Starts at 0, so on first composition the bar grows from empty to its target.
    val animatableWidth = remember { Animatable(0f) }
    LaunchedEffect(widthPercentage) {
        // tween(400, 350) runs for 400 ms after a 350 ms delay. A new widthPercentage cancels this
        // effect and animates from the value reached so far.
        animatableWidth.animateTo(
            targetValue = widthPercentage,
            animationSpec = tween(400, 350),
        )
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MutedFontText(
            text = startTitle,
            modifier = Modifier.width(paddingStart),
            color = colorResource(id = R.color.onyx)
        )
        // weight(1f) gives the bar all the width left after the two fixed-width side columns,
        // minus the small horizontal padding on each side.
        Box(modifier = Modifier.weight(1f).padding(horizontal = Dimensions.small)) {
            // Bar filled to the animated fraction of the available width
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(animatableWidth.value)
                    .height(Dimensions.progressBarHeight)
                    .clip(RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                    .background(brush = Brush.horizontalGradient(colors = colors))
            )
        }
        Column(
            modifier = Modifier.width(paddingEnd)
        ) {
            // When present, extra is drawn bold above label. A missing one is simply skipped, and
            // the column keeps its fixed width.
            extra?.let {
                MutedFontText(
                    text = extra,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.onyx),
                    fontSize = 6,
                    fontWeight = FontWeight.Bold
                )
            }
            label?.let {
                MutedFontText(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.onyx),
                    fontSize = 6
                )
            }
        }
    }
}
