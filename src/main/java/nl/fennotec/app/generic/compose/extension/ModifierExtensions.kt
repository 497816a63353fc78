/*
 * Adds Modifier helpers for conditional chaining, two canvas-drawn shadows and a padding
 * shorthand. dropShadow paints a blurred rounded rectangle behind the content, shifted by the
 * offsets. innerShadow first fills its bounds with the shadow colour. It then erases an inset
 * rounded rectangle with DST_OUT so that only a soft rim stays. It draws the content last.
 */
package nl.fennotec.app.generic.compose.extension

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Builds a Modifier only when a condition is met.
 *
 * @param condition The boolean condition to evaluate.
 * @param modifier The modifier lambda to apply if the condition is true.
 * @return The modifier built by [modifier] if the condition is true, otherwise an empty [Modifier].
 */
fun conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier {
    // This version starts a new chain from the empty Modifier, so its result must be joined to an
    // existing chain with then. When the condition is false it adds nothing.
    return if (condition) Modifier.modifier() else Modifier
}

/** This modifier, followed by the one [modifier] builds when [condition] holds. */
fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) this.modifier() else this

/**
 * The shadow is drawn behind the content and does not change the layout size, so blur or offset
 * can spill outside the node's bounds.
 */
fun Modifier.dropShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp
) = this.drawBehind {
    // A new Paint is built on every draw pass. BlurMaskFilter requires a radius above zero, so
    // blurRadius must be positive here.
    val shadowPaint = Paint().apply {
        asFrameworkPaint().apply {
            // alpha replaces the colour's own alpha instead of multiplying it.
            this.color = color.copy(alpha = alpha).toArgb()
            maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
        }
    }

    // Centre minus half the size is the origin, so the rectangle is just the bounds moved by the
    // offsets. For a 100×40 px size with offsets 4.dp and 2.dp at density 2, it runs from (8, 4)
    // to (108, 44).
    val topLeft = Offset(
        center.x - (size.width / 2) + offsetX.toPx(),
        center.y - (size.height / 2) + offsetY.toPx()
    )

    val bottomRight = Offset(
        center.x + (size.width / 2) + offsetX.toPx(),
        center.y + (size.height / 2) + offsetY.toPx()
    )

    drawContext.canvas.drawRoundRect(
        topLeft.x,
        topLeft.y,
        bottomRight.x,
        bottomRight.y,
        cornerRadius.toPx(),
        cornerRadius.toPx(),
        shadowPaint,
    )
}

fun Modifier.innerShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    spread: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp
): Modifier {
    val shadowColor = color.copy(alpha = alpha)
    // The paint is shared by every draw pass of this modifier
    val paint = Paint()
    return this.drawWithContent {
        drawContext.canvas.apply {
            paint.color = shadowColor
            paint.isAntiAlias = true
            drawRect(size.toRect(), paint)
            drawRoundRect(
                left = size.toRect().left,
                top = size.toRect().top,
                right = size.toRect().right,
                bottom = size.toRect().bottom,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint
            )

            // From here the same paint erases instead of painting. The blur softens the edge of
            // the cut-out. The guard skips the filter at zero because BlurMaskFilter rejects a
            // radius that is not positive.
            paint.asFrameworkPaint().apply {
                xfermode = (PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                if (blurRadius.toPx() > 0) {
                    maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }
            }

            drawContext.canvas.apply {
                // A positive offset moves only the near edge inward, and a negative offset moves
                // only the far edge. With offsetX 4.dp at density 2, left becomes 8 while right
                // stays at the width.
                val left = size.toRect().left + if (offsetX > 0.dp) offsetX.toPx() else 0f
                val top = size.toRect().top + if (offsetY > 0.dp) offsetY.toPx() else 0f
                val right = size.toRect().right + if (offsetX < 0.dp) offsetX.toPx() else 0f
                val bottom = size.toRect().bottom + if (offsetY < 0.dp) offsetY.toPx() else 0f

                // DST_OUT keeps the destination times (1 − source alpha). The raw colour's alpha
                // therefore sets how fully the interior is cleared.
                paint.color = color
                // Spread shrinks the hole by half its pixel value on each side. For example, 8 px
                // on a 100 px width gives left 4 and right 96.
                drawRoundRect(
                    left = left + spread.toPx() / 2,
                    top = top + spread.toPx() / 2,
                    right = right - spread.toPx() / 2,
                    bottom = bottom - spread.toPx() / 2,
                    radiusX = cornerRadius.toPx(),
                    radiusY = cornerRadius.toPx(),
                    paint
                )
                // This resets the shared paint. Otherwise the next pass would start its first fill
                // still in erase mode with the blur.
                paint.asFrameworkPaint().apply {
                    xfermode = null
                    maskFilter = null
                }
            }
            // The content is drawn after the shadow, so it sits above the rim.
            drawIntoCanvas {
                this@drawWithContent.drawContent()
            }
        }
    }
}

/**
 * The four-argument call resolves to the foundation padding(start, top, end, bottom), not back to
 * this overload, so horizontal is applied to both start and end.
 */
fun Modifier.padding(horizontal: Dp = 0.dp, top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier {
    return this.padding(horizontal, top, horizontal, bottom)
}
