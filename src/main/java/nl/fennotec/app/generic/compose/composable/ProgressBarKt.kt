/*
 * Draws horizontal progress bars in Compose. BTProgressBar stacks a rounded track and a fill whose
 * width is value divided by max, capped at 1, times the available width; the fill grows from zero
 * after a short delay. MonthlyPerformanceItem picks a title, label colours and a fill colour from
 * the ProgressViewType and the model's isExceeded flag, then passes model.progress and model.max
 * to BTProgressBar. LabeledProgressBar adds a header row and draws a target marker over
 * BTProgressBar, using the bar's size from onSizeChanged so the marker's x position follows target
 * divided by max.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsanix.utility.poser.utils.dpToPxRemember
import dashboard.MonthlyPerformanceViewModel
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.delay
import model.ProgressBarViewModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.extension.coloredShadow
import nl.fennotec.app.generic.compose.extension.extendedPadding
import theme.captionStyle
import theme.spacingSmall

/**
 * The colour parameters change names when passed on: trackColor becomes the bar's backgroundColor,
 * backgroundColor becomes inactiveColor (the fill's shadow colour) and borderColor becomes
 * trackColor (the track's shadow colour). The default Color.Unspecified is what the fill's shadow
 * gets when no backgroundColor is given.
 */
@Composable
fun MonthlyPerformanceItem(
    modifier: Modifier = Modifier,
    type: ProgressViewType,
    model: MonthlyPerformanceViewModel,
    trackColor: Color = colorResource(R.color.cultured),
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Black,
    strokeWidth: Dp = 10.dp,
    cornerRadius: Dp = 16.dp
) {
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when has no else branch, so it compiles only while GAS, ENERGY and RETURN cover
            // every ProgressViewType value; a new value makes each of these when expressions fail
            // to compile until it is handled.
            val title = when (type) {
                ProgressViewType.GAS -> stringResource(R.string.dashboard_monthly_performance_gas)
                ProgressViewType.ENERGY -> stringResource(R.string.dashboard_monthly_performance_energy)
                ProgressViewType.RETURN -> stringResource(R.string.dashboard_monthly_performance_return)
            }
            HeadlineText(title, Modifier.weight(1f))

            // GAS and ENERGY turn red when model.isExceeded is set, while RETURN keeps
            // secondary_blue whatever the flag says.
            val progressLabelColor = when (type) {
                ProgressViewType.GAS -> if (model.isExceeded) {
                    colorResource(R.color.primary_notification_red)
                } else {
                    colorResource(R.color.onyx)
                }
                ProgressViewType.ENERGY -> if (model.isExceeded) {
                    colorResource(R.color.primary_notification_red)
                } else {
                    colorResource(R.color.primary_green)
                }
                ProgressViewType.RETURN -> colorResource(R.color.secondary_blue)
            }
            // model.progress is a format argument to the string resource, so the resource must
            // contain a placeholder that accepts its type.
            BodyText(
                stringResource(R.string.dashboard_monthly_performance_progress_label, model.progress),
                color = progressLabelColor
            )

            // Only GAS shows the limit as a volume in m³ built in code; every other type formats
            // model.max through the expected-per-kWh string resource.
            when (type) {
                ProgressViewType.GAS -> {
                    // Volume in m³ with a superscript "3"
                    val superscriptStyle = SpanStyle(
                        color = colorResource(R.color.silver),
                        fontSize = 10.sp,
                        baselineShift = BaselineShift(0.5f)
                    )
                    Text(
                        text = buildAnnotatedString {
                            append("${model.max} m")
                            // The "3" is drawn at 10sp and shifted up by half the line through
                            // BaselineShift(0.5f), so it sits as a superscript after "m".
                            withStyle(superscriptStyle) {
                                append("3")
                            }
                        },
                        modifier = Modifier.padding(start = spacingSmall),
                        color = colorResource(R.color.silver),
                        style = captionStyle
                    )
                }
                else -> {
                    BodyText(
                        stringResource(R.string.dashboard_monthly_performance_expected_per_kwh_label, model.max),
                        Modifier.padding(start = spacingSmall),
                        colorResource(R.color.silver)
                    )
                }
            }
        }

        // The fill colours differ from the label colours: GAS uses dim_gray instead of onyx when
        // not exceeded, and RETURN uses primary_blue instead of secondary_blue.
        val fillColor = when (type) {
            ProgressViewType.GAS -> colorResource(
                if (model.isExceeded) R.color.primary_notification_red else R.color.dim_gray
            )
            ProgressViewType.ENERGY -> colorResource(
                if (model.isExceeded) R.color.primary_notification_red else R.color.primary_green
            )
            ProgressViewType.RETURN -> colorResource(R.color.primary_blue)
        }
        // BTProgressBar works out the fill ratio itself, so model.progress 75 with model.max 100
        // fills 0.75 of the width. A progress above max is capped at a full bar.
        BTProgressBar(
            modifier = Modifier.extendedPadding(top = spacingSmall),
            value = model.progress,
            max = model.max,
            activeColor = fillColor,
            backgroundColor = trackColor,
            inactiveColor = backgroundColor,
            trackColor = borderColor,
            strokeWidth = strokeWidth,
            cornerRadius = cornerRadius
        )
    }
}

/**
 * The header shows item.backendName, item.label and item.secondLine. The bar fills to item.value
 * out of item.max, and the marker sits at item.target out of item.max.
 */
@Composable
fun LabeledProgressBar(
    modifier: Modifier = Modifier,
    item: ProgressBarViewModel,
    trackColor: Color = Color.Black,
    strokeWidth: Dp = 10.dp,
    cornerRadius: Dp = 28.dp,
) {
    // The bottom padding of cornerRadius leaves room under the bar, because the target marker is
    // drawn downward by thickness plus corner radius, outside the bar's own height.
    Column(
        modifier = modifier.extendedPadding(bottom = cornerRadius)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeadlineText(item.backendName, Modifier.weight(1f))
            BodyText(item.label, color = colorResource(R.color.primary_green))
            BodyText(
                item.secondLine,
                Modifier.padding(start = spacingSmall),
                colorResource(R.color.silver)
            )
        }

        // Half the diagonal of the marker square
        val outerRadius = dpToPxRemember(strokeWidth) / sqrt(2f)
        // Starts at IntSize.Zero, so the marker is drawn at x = 0 until onSizeChanged reports the
        // real size and the recomposition moves it.
        val progress = remember { mutableStateOf(IntSize.Zero) }
        // Uses the same rule as BTProgressBar. A target of 0 gives 0 even when max is 0, a max of
        // 0 gives a full bar, and otherwise the ratio is capped at 1. For example, target 30 with
        // max 120 gives 0.25, and target 150 with max 100 gives 1.
        val percentage = if (item.target == 0) {
            0f
        } else if (item.max == 0) {
            1f
        } else {
            min(item.target.toFloat() / item.max, 1f)
        }
        // The radius and thickness are converted once here because the draw scope below measures
        // offsets in pixels.
        val cornerRadiusDp = dpToPxRemember(cornerRadius)
        val thicknessDp = dpToPxRemember(strokeWidth)
        // Keyed on the measured size and the percentage, so the value is recomputed only when one
        // of them changes. For example, a width of 400 px at 0.25 puts the marker at x = 100 px.
        val progressWidth: Float = remember(progress.value, percentage) {
            progress.value.width * percentage
        }

        BTProgressBar(
            modifier = Modifier
                .extendedPadding(top = spacingSmall)
                .onSizeChanged {
                    // Writing the new size into state triggers a recomposition, and that
                    // recomputes progressWidth with the real width.
                    progress.value = it
                }
                .drawWithContent {
                    // The bar content is drawn first so the marker line and diamond appear on top
                    // of it.
                    drawContent()

                    // Target marker: a line below the bar ending in a diamond
                    val markerBottom = thicknessDp + cornerRadiusDp
                    // A 1dp vertical line at the target's x, from the top of the drawing area down
                    // to markerBottom.
                    drawLine(
                        color = trackColor,
                        start = Offset(progressWidth, 0f),
                        end = Offset(progressWidth, markerBottom),
                        strokeWidth = 1.dp.toPx()
                    )
                    // A square of side outerRadius, centred on the line's lower end, is turned 45°
                    // about that point into a diamond. With a 10dp stroke at density 2, the side
                    // is 20 / √2 ≈ 14.1 px, so the diamond's diagonal is 20 px, as wide as the bar
                    // is thick.
                    rotate(45f, pivot = Offset(progressWidth, markerBottom)) {
                        drawRect(
                            color = trackColor,
                            topLeft = Offset(progressWidth - outerRadius / 2, markerBottom - outerRadius / 2),
                            size = Size(outerRadius, outerRadius)
                        )
                    }
                },
            value = item.value,
            max = item.max,
            strokeWidth = strokeWidth
        )
    }
}

/**
 * A null borderColor makes the gradient run from activeColor to activeColor, which gives a solid
 * fill. backgroundColor fills the track, while trackColor and inactiveColor only colour the
 * shadows of the track and the fill.
 */
@Composable
fun BTProgressBar(
    modifier: Modifier = Modifier,
    value: Int,
    max: Int,
    activeColor: Color = colorResource(R.color.primary_green),
    borderColor: Color? = null,
    backgroundColor: Color = colorResource(R.color.cultured),
    inactiveColor: Color = Color.Unspecified,
    trackColor: Color = Color.Black,
    strokeWidth: Dp = 10.dp,
    cornerRadius: Dp = 16.dp
) {
    // Animation state
    var startAnimation by remember { mutableStateOf(false) }

    // BoxWithConstraints supplies maxWidth for both the full-width track and the fill's target
    // width. The fill is the later child, so it is drawn over the track.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // For example, value 3 with max 4 gives 0.75 and a fill of 0.75 × maxWidth. A value of 0
        // gives an empty bar before max is checked. While startAnimation is false the animated
        // target stays at 0.dp.
        val progress = if (value == 0) 0f else if (max == 0) 1f else min(value.toFloat() / max, 1f)

        // Animate the progress value
        val animatedProgress = animateDpAsState(
            targetValue = if (startAnimation) this.maxWidth * progress else 0.dp,
            animationSpec = tween(
                durationMillis = 400,
                easing = FastOutSlowInEasing
            ),
            label = "progressBoxWidth"
        )

        // Inactive track
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .height(strokeWidth)
                .width(maxWidth)
                .background(backgroundColor)
                .coloredShadow(trackColor, 0.25f, 8.dp, 0.dp, 2.dp, 4.dp, 0.dp)
        )

        // Active fill with gradient and animation
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .height(strokeWidth)
                .width(animatedProgress.value)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            activeColor,
                            borderColor ?: activeColor
                        )
                    )
                )
                .coloredShadow(inactiveColor, 0.55f, 0.dp, 0.dp, 2.dp, 5.dp, (-1).dp)
        )
    }

    // Start the fill animation shortly after the first composition
    LaunchedEffect(Unit) {
        // The fill stays at zero width for the first 100 ms. Setting the flag then moves the
        // animation target to maxWidth × progress, and the fill eases there over 400 ms.
        delay(100)
        // LaunchedEffect(Unit) runs once per entry into the composition, so the flag is set only
        // once. Later changes to value, max or width re-target the animation from the fill's
        // current width.
        startAnimation = true
    }
}
