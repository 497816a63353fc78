/*
 * Draws a stepped slider entirely on a Canvas and reports the chosen step when a drag ends.
 * Pointer gestures from touchInteraction are stored in sliderEvent. The draw block reads that
 * state: on Move it moves a highlight bubble with the finger, and on Stop it snaps to a step,
 * updates the bubble text and calls onItemSelected. All geometry comes from trackSize, which
 * onSizeChanged fills after layout, so each remembered value keyed on it is recomputed once the
 * real size is known. Target positions go through animateOffsetAsState and animateSizeAsState so
 * the bubble, fill and thumb glide to their new places.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.animateSizeAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.jalsanix.utility.poser.utils.convertToPx

import kotlin.Pair

import kotlinx.collections.immutable.ImmutableList

import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

/**
 * Composable to show step slider
 *
 * @param modifier modifier applied to the slider
 * @param steps steps that can be selected
 * @param onItemSelected called with the selected step and its index
 * @param sliderConfiguration colors and sizes of the slider
 * @param initialStep index of the initially selected step
 * @param initialThumbValue step whose text is shown on the thumb initially
 * @param isEnabled whether the user can select a step
 */
@Composable
internal fun <T> StepSlider(
    modifier: Modifier = Modifier,
    steps: ImmutableList<StepUIModel<T>>,
    onItemSelected: (StepUIModel<T>, Int) -> Unit,
    sliderConfiguration: SliderConfiguration = SliderConfiguration(
        sliderColor = colorResource(id = R.color.cultured),
        sliderFillColor = colorResource(id = R.color.primary_blue),
        sliderCircleColor = colorResource(id = R.color.white),
        sliderBorderCircleColor = colorResource(id = R.color.lighter_primary_blue),
        sliderInactiveColor = colorResource(id = R.color.black_10),
        sliderTextColor = colorResource(id = R.color.primary_blue),
        minMaxRangeTextColor = colorResource(id = R.color.secondary_blue),
    ),
    initialStep: Int = 0,
    initialThumbValue: StepUIModel<T>,
    isEnabled: Boolean = false,
) {
    // Last gesture phase from touchInteraction. The draw block branches on it, and the bubble and
    // label animations choose their targets by whether it is a Move.
    var sliderEvent by remember { mutableStateOf<SliderEvent>(SliderEvent.Start) }
    // Set only by a Move drawn while isEnabled and cleared by the next Stop, so a release changes
    // the selection only after such a Move; a disabled slider ignores releases.
    var isTouchFromUser by remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current
    // Called from the touch callback on each Stop, before the event is stored.
    val onActionPerformed = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }

    // Text drawn inside the bubble. It starts as the initial value's text and is reset when
    // initialStep or initialThumbValue changes; otherwise only a Stop replaces it.
    var textMessage by remember(initialStep, initialThumbValue) { mutableStateOf(initialThumbValue.stepText) }
    // Shows the last step's text at the right end. Reading steps[size - 1] means steps must not be
    // empty, and being remembered without keys, it keeps the first list's text even if steps
    // changes.
    var minRangeTextMessage by remember { mutableStateOf(AnnotatedString(text = steps[steps.size - 1].stepText)) }

    // Both texts are measured again on each recomposition, so the bubble label is centered using
    // its current width.
    val textMeasure = rememberTextMeasurer()
    val thumbText = textMeasure.measure(
        text = AnnotatedString(text = textMessage),
        style = sliderConfiguration.sliderTextStyle,
    )
    val minMaxText = textMeasure.measure(
        text = minRangeTextMessage,
        style = sliderConfiguration.minMaxRangeTextStyle
    )

    // The canvas is five thumb radii tall, leaving room above the track for the raised bubble.
    val sliderHeight = remember(sliderConfiguration) { sliderConfiguration.sliderCircleRadius.times(5) }
    val sliderCircleRadius: Int = convertToPx(sliderHeight).toInt()
    val density = LocalDensity.current
    // Width is zero until onSizeChanged reports the laid-out size, and each value keyed on
    // trackSize is recalculated at that point.
    var trackSize by remember { mutableStateOf(IntSize(0, sliderCircleRadius)) }
    val sizeAndDensity = Pair(trackSize, density)

    //Padding - Helper
    val sliderPaddingPx = rememberWithDensity(sizeAndDensity) { sliderConfiguration.sliderCircleRadius.toPx() }
    // Y of the thumb and track center, one radius above the bottom edge of the canvas.
    val sliderCenterOffset = rememberWithDensity(sizeAndDensity) {
        trackSize.height - sliderConfiguration.sliderCircleRadius.toPx()
    }
    // Top of the track. The track is one radius tall, so starting it half a radius above the
    // center keeps it vertically centered on the thumb.
    val sliderHalfThumb = rememberWithDensity(sizeAndDensity) {
        sliderCenterOffset - sliderConfiguration.sliderCircleRadius.toPx() / 2
    }
    // Always 0 px, so the clip below spans the full canvas width.
    val zeroHeight = rememberWithDensity(sizeAndDensity) { 0.dp.toPx() }
    val trackCornerRadius = rememberWithDensity(sizeAndDensity) {
        CornerRadius(sliderConfiguration.sliderCircleRadius.toPx())
    }
    val calculateTrackHeight = rememberWithDensity(sizeAndDensity) { sliderConfiguration.sliderCircleRadius.toPx() }
    val fillCornerRadius = rememberWithDensity(sizeAndDensity) {
        CornerRadius(sliderConfiguration.sliderCircleRadius.toPx() / 2)
    }

    //Padding - Helper
    val textVerticalValue = remember(trackSize) { trackSize.height - sliderPaddingPx / 1.5f }
    // Left edge that right-aligns the last step's label with the canvas edge, using the width
    // measured in this composition but recomputed only when trackSize changes.
    val minMaxHorizontalTrackPadding = remember(trackSize) { (trackSize.width - minMaxText.size.width).toFloat() }
    val twiceSlidePadding = remember(trackSize) { trackSize.width - 2 * zeroHeight }
    // Right end of the track, one radius in from the edge. Drag positions are clamped between
    // sliderPaddingPx and this value.
    val startOfVirtualSliderRange = remember(trackSize) { trackSize.width - sliderPaddingPx }
    // Width given to each step. Example: width 400 px, radius 20 px and 4 steps give (380 - 20) /
    // 4 = 90 px, so the step dots sit at x 20, 110, 200 and 290.
    val stepTrackSize = remember(trackSize) { (startOfVirtualSliderRange - sliderPaddingPx) / steps.size }
    // Offset of the initial step from the track start. With the numbers above, initialStep 2 gives
    // 180, which puts the thumb at x 200.
    val centerPoint = remember(trackSize, initialStep) { initialStep * stepTrackSize }

    // Resting thumb center, moved only by a Stop. It drives the fill width, the thumb circle and
    // the resting label's y.
    var thumbCenter by remember(trackSize, centerPoint) {
        mutableStateOf(Offset(centerPoint + sliderPaddingPx, sliderCenterOffset))
    }

    //Padding - Helper for on drag event
    var thumbCenterEnd by remember(trackSize, centerPoint) {
        // Top-left of the resting bubble: a square two radii high that sits on the bottom edge,
        // with its left edge at the step offset.
        mutableStateOf(Offset(centerPoint, trackSize.height - 2 * sliderPaddingPx))
    }

    //Padding - Helper for on drag event
    var thumbCenterMaxOffset by remember(trackSize, centerPoint) {
        // Bottom-right of that resting square: two radii right of its left edge, at the canvas
        // bottom.
        mutableStateOf(Offset(2 * sliderPaddingPx + centerPoint, trackSize.height.toFloat()))
    }

    //Padding - Helper for on drag event
    var thumbCenterExtendedStart by remember(trackSize) { mutableStateOf(Offset(0f, .0f)) }
    // During a drag, extendedStart and extendedEnd bound a bubble two radii wide, centered on the
    // finger and spanning the full height.
    var thumbCenterExtendedEnd by remember(trackSize) {
        mutableStateOf(Offset(2 * sliderPaddingPx, trackSize.height.toFloat()))
    }

    // Animated top-left of the bubble. It follows the drag bounds during a Move and the resting
    // square otherwise, so the bubble grows upward while dragging and settles back on release.
    val animatedThumbCenter = animateOffsetAsState(
        targetValue = if (sliderEvent is SliderEvent.Move) thumbCenterExtendedStart else thumbCenterEnd,
    )

    // Animated bottom-right partner of the corner above. The bubble size is the difference between
    // the two.
    val animatedThumbCenterToInitialStep = animateOffsetAsState(
        targetValue = if (sliderEvent is SliderEvent.Move) thumbCenterExtendedEnd else thumbCenterMaxOffset,
    )

    // Animated thumb center used for the fill width, so the fill slides to the snapped step.
    val thumbCenterToInitialStep = animateOffsetAsState(
        targetValue = thumbCenter,
    )

    //Text measured to show amount on slider
    val measuredTextSize = animateOffsetAsState(
        targetValue = if (sliderEvent is SliderEvent.Move) {
            // While dragging, the label is centered horizontally at the bubble's left edge plus
            // one radius, shifted 4 px left, and centered vertically one radius below the top.
            Offset(
                x = thumbCenterExtendedStart.x + sliderPaddingPx - 4f - thumbText.size.width / 2,
                y = sliderPaddingPx - thumbText.size.height / 2
            )
        } else {
            // At rest, the label uses the resting bubble's left edge and is vertically centered on
            // the thumb center.
            Offset(
                x = thumbCenterEnd.x + sliderPaddingPx - 4f - thumbText.size.width / 2,
                y = thumbCenter.y - thumbText.size.height / 2
            )
        }
    )

    // Thumb x follows only thumbCenter, so the thumb circle stays on the selected step while the
    // bubble moves with the finger.
    val thumbPosition by remember(thumbCenter) { mutableStateOf(thumbCenter.x) }

    // Size is used as a pair here: its width carries the animated thumb x and its height the thumb
    // radius in px.
    val animatedThumbSize = animateSizeAsState(
        targetValue = Size(
            thumbPosition,
            rememberWithDensity(sizeAndDensity) { sliderConfiguration.sliderCircleRadius.toPx() }
        )
    )

    // The draw block first updates the bubble and thumb state from sliderEvent and then paints. It
    // runs again when sliderEvent or the animated values it reads change.
    Canvas(
        modifier = modifier
            .height(sliderHeight)
            .onSizeChanged { trackSize = it }
            .touchInteraction(
                key = remember {
                    // Created once, so pointerInput keeps a single gesture handler for the
                    // slider's lifetime.
                    MutableInteractionSource()
                },
                block = { eventState, _ ->
                    if (eventState is SliderEvent.Stop) {
                        // Haptic feedback fires on every release, whether or not the slider is
                        // enabled.
                        onActionPerformed()
                    }
                    sliderEvent = eventState
                },
            ),
        onDraw = {
            when (val event = sliderEvent) {
                is SliderEvent.Move -> if (isEnabled) {
                    // Marks that the following Stop belongs to a drag handled while enabled.
                    isTouchFromUser = true
                    // Clamps the finger x to the track. Example: with a track from 20 to 380, a
                    // touch at 395 is treated as 380.
                    val xPosition = event.position.x
                        .coerceAtMost(startOfVirtualSliderRange)
                        .coerceAtLeast(sliderPaddingPx)
                    // The bubble spans one radius on either side of the finger and the whole
                    // canvas height.
                    thumbCenterExtendedStart = Offset(xPosition - sliderPaddingPx, 0f)
                    thumbCenterExtendedEnd = Offset(xPosition + sliderPaddingPx, trackSize.height.toFloat())
                }

                is SliderEvent.Stop -> if (isTouchFromUser) {
                    isTouchFromUser = false
                    // Snaps by truncating the distance from the track start divided by the step
                    // width. Example: a release at x 200 with a 20 px start and 90 px steps gives
                    // 180 / 90 = 2. coerceIn keeps releases past either end on the first or last
                    // step.
                    val itemIndex = ((event.position.x - sliderPaddingPx) / stepTrackSize).toInt()
                        .coerceIn(0, steps.lastIndex)
                    // The thumb, the resting bubble and the fill all move to this step's offset,
                    // the same x at which its step dot is drawn.
                    val stepStart = itemIndex * stepTrackSize
                    thumbCenter = Offset(stepStart + sliderPaddingPx, sliderCenterOffset)
                    thumbCenterEnd = Offset(stepStart, trackSize.height - 2 * sliderPaddingPx)
                    thumbCenterMaxOffset = Offset(2 * sliderPaddingPx + stepStart, trackSize.height.toFloat())
                    // The bubble text is updated and the caller notified, with the step and its
                    // index, only after the positions change.
                    textMessage = steps[itemIndex].stepText
                    onItemSelected(steps[itemIndex], itemIndex)
                }

                else -> Unit
            }

            //track - to show a line to display was not selected variable
            drawRoundRect(
                color = sliderConfiguration.sliderColor,
                topLeft = Offset(sliderPaddingPx, sliderHalfThumb),
                size = Size(startOfVirtualSliderRange - sliderPaddingPx, calculateTrackHeight),
                cornerRadius = trackCornerRadius,
            )

            drawRoundRect(
                color = sliderConfiguration.sliderFillColor,
                topLeft = Offset(sliderPaddingPx, sliderHalfThumb),
                size = Size(thumbCenterToInitialStep.value.x - sliderPaddingPx, calculateTrackHeight),
                cornerRadius = fillCornerRadius,
            )

            steps.indices.forEach { index ->
                drawCircle(
                    color = sliderConfiguration.sliderInactiveColor,
                    radius = calculateTrackHeight / 4,
                    center = Offset(sliderPaddingPx + index * stepTrackSize, sliderCenterOffset),
                )
            }

            drawText(
                textMeasurer = textMeasure,
                text = minRangeTextMessage,
                topLeft = Offset(minMaxHorizontalTrackPadding, textVerticalValue),
                style = sliderConfiguration.minMaxRangeTextStyle,
            )

            clipRect(
                left = zeroHeight,
                right = twiceSlidePadding,
            ) {
                // Bubble rectangle between the two animated corners, drawn before the label so the
                // text sits on top.
                drawRoundRect(
                    color = sliderConfiguration.sliderFillColor,
                    topLeft = animatedThumbCenter.value,
                    size = Size(
                        animatedThumbCenterToInitialStep.value.x - animatedThumbCenter.value.x,
                        animatedThumbCenterToInitialStep.value.y - animatedThumbCenter.value.y,
                    ),
                    cornerRadius = fillCornerRadius,
                )

                // drawing the progress labels
                drawText(
                    textMeasurer = textMeasure,
                    text = textMessage,
                    topLeft = measuredTextSize.value,
                    style = sliderConfiguration.sliderTextStyle,
                )
            }

            //Thumb - to show a circle on step on slider
            drawCircle(
                color = sliderConfiguration.sliderBorderCircleColor,
                radius = animatedThumbSize.value.height,
                center = Offset(animatedThumbSize.value.width, sliderCenterOffset),
            )

            drawCircle(
                color = sliderConfiguration.sliderCircleColor,
                radius = animatedThumbSize.value.height - calculateTrackHeight / 4,
                center = Offset(animatedThumbSize.value.width, sliderCenterOffset),
            )
        },
    )
}

/**
 * Remembers the result of [calculation] with the density, recalculated when the size changes
 */
@Composable
internal fun <T> rememberWithDensity(sizeAndDensity: Pair<IntSize, Density>, calculation: Density.() -> T): T =
    remember(sizeAndDensity.first, null) { sizeAndDensity.second.calculation() }
