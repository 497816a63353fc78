/*
 * Draws one frame of the slider and then acts on the latest touch event. Each call paints the
 * background bar, the animated filled range, the min and max labels, the shadowed thumb box, the
 * inner circle while moving, and the current amount text. All positions, sizes and texts come from
 * the constructor or from shared Compose states read at draw time. After drawing, it builds a
 * SliderStepChangeLambda from the same shared states. For a Move or an End event it calls that
 * lambda, and after an End it puts the touch state back to Start.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import collections.BankItemList

/**
 * Acts as a plain (DrawScope) -> Unit, so the instance can be handed wherever a draw lambda is
 * expected.
 */
internal class SliderCanvasDrawer(
    private val sliderConfiguration: SliderConfiguration,
    private val centerX: Float,
    private val centerY: Float,
    private val sliderWidth: Float,
    private val barCornerRadius: CornerRadius,
    private val steps: BankItemList,
    private val textTopOffset: Float,
    private val textMeasurer: TextMeasurer,
    private val maxRangeTextX: Float,
    private val cornerRadius: CornerRadius,
    private val sliderRadius: Float,
    private val rangeBarAnimatedSize: State<Size>,
    private val maxRangeAmount: MutableState<AnnotatedString>,
    private val animatedTopLeftOffset: State<Offset>,
    private val animatedBottomRightOffset: State<Offset>,
    private val moveSlider: MutableState<Boolean>,
    private val animatedInnerCircleOffset: State<Offset>,
    private val amountFromStep: MutableState<String>,
    private val animatedTextOffset: State<Offset>,
    private val sliderCenterOffset: MutableState<Offset>,
    private val touchInteractionStateHolder: MutableState<SliderEvent>,
    private val thumbWidth: Float,
    private val thumbHeight: Float,
    private val shadowSize: Float,
    private val shadowTouchedSize: Float,
    private val isEnabled: Boolean,
    private val onItemSelected: Function2<Any?, Any?, Unit>,
    private val composableSize: MutableState<Any>,
    private val smallSliderTopLeftRect: MutableState<Any>,
    private val smallSliderBottomRightRect: MutableState<Any>,
    private val bigSliderTopLeftRect: MutableState<Any>,
    private val bigSliderBottomRightRect: MutableState<Any>
) : (DrawScope) -> Unit {

    // Later draws cover earlier ones, so the order sets the layering: bar, then range, labels,
    // thumb box, inner circle, and the amount text on top.
    override fun invoke(drawScope: DrawScope) {
        // main background
        drawScope.drawRoundRect(
            color = sliderConfiguration.barColor,
            topLeft = Offset(centerX, centerY),
            size = Size(
                sliderWidth,
                with(drawScope) { sliderConfiguration.barHeight.toPx() }
            ),
            cornerRadius = barCornerRadius
        )

        // Shares the bar's top-left corner, so the filled range grows from the bar's left end as
        // its animated size changes.
        drawScope.drawRoundRect(
            color = sliderConfiguration.rangeColor,
            topLeft = Offset(centerX, centerY),
            size = rangeBarAnimatedSize.value,
            cornerRadius = barCornerRadius
        )

        // draw min and max text
        val leftText = steps[0].stepText
        val rightText = maxRangeAmount.value
        // Both labels sit on the same textTopOffset line: the first step's text at x = 0, and the
        // max amount at maxRangeTextX.
        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = leftText,
            topLeft = Offset(0f, textTopOffset),
            style = sliderConfiguration.minMaxRangeTextStyle
        )
        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = rightText,
            topLeft = Offset(maxRangeTextX, textTopOffset),
            style = sliderConfiguration.minMaxRangeTextStyle
        )

        val boxTopLeft = animatedTopLeftOffset.value
        val boxBottomRight = animatedBottomRightOffset.value
        // While the slider is being moved the shadow blur grows; with the defaults that is 8.dp +
        // 4.dp = 12.dp instead of 8.dp.
        val additionShadowSize = if (moveSlider.value) {
            with(drawScope) { sliderConfiguration.sliderShadowTouchedSizeAddition.toPx() }
        } else {
            0f
        }

        // custom shadow
        val outline = drawScope.drawContext.canvas
        // setShadowLayer exists only on the framework paint, so the thumb box is drawn straight on
        // the underlying canvas rather than through drawScope.
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()

        frameworkPaint.color = sliderConfiguration.sliderColor.toArgb()
        // A zero x and y offset spreads the shadow evenly on all sides of the box.
        frameworkPaint.setShadowLayer(
            with(drawScope) { sliderConfiguration.sliderShadowSize.toPx() } + additionShadowSize,
            0f,
            0f,
            sliderConfiguration.sliderShadowColor.toArgb()
        )
        // Takes left, top, right and bottom coordinates from the two animated corners, not a
        // top-left point and a size.
        outline.drawRoundRect(
            boxTopLeft.x,
            boxTopLeft.y,
            boxBottomRight.x,
            boxBottomRight.y,
            cornerRadius.x,
            cornerRadius.y,
            paint
        )

        // The inner circle appears only during a drag, and it sits on top of the thumb box.
        if (moveSlider.value) {
            drawScope.drawCircle(
                color = sliderConfiguration.innerCircleColor,
                radius = sliderRadius,
                center = animatedInnerCircleOffset.value
            )
        }

        val currentText = amountFromStep.value
        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = currentText,
            topLeft = animatedTextOffset.value,
            style = sliderConfiguration.sliderTextStyle
        )

        // Read before the lambda runs, so an End event uses the last stored thumb centre.
        val currentPosition = sliderCenterOffset.value
        val moveState = touchInteractionStateHolder.value

        val stepChangeLambda = SliderStepChangeLambda(
            thumbWidth,
            thumbHeight,
            shadowSize,
            steps,
            shadowTouchedSize,
            isEnabled,
            onItemSelected,
            sliderCenterOffset,
            composableSize,
            smallSliderTopLeftRect,
            smallSliderBottomRightRect,
            bigSliderTopLeftRect,
            bigSliderBottomRightRect,
            amountFromStep,
            moveSlider
        )

        // Start needs no work. Move passes the live pointer position with true, and End passes the
        // stored centre with false.
        when (moveState) {
            SliderEvent.Start -> {
            }
            is SliderEvent.Move -> {
                stepChangeLambda(moveState.position, true)
            }
            SliderEvent.End -> {
                stepChangeLambda(currentPosition, false)
                // Resetting to Start makes an End event take effect in only one frame, so later
                // frames do nothing until a new event arrives.
                touchInteractionStateHolder.value = SliderEvent.Start
            }
        }
    }
}
