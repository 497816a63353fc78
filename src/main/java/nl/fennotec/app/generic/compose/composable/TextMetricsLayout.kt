/*
 * Derives toggle-button geometry from a ToggleIconButtonConfig and the text layout produced by
 * c0_2.b: an icon area, a wider area that adds spacing and text width, offsets that center the
 * icon and text vertically, and a corner-radius pair. All of these values are fixed in init.
 */
package nl.fennotec.app.generic.compose.composable

import a0.h
import androidx.compose.foundation.layout.l0_2
import androidx.compose.ui.text.a_2
import androidx.compose.ui.text.c0_2
import androidx.compose.ui.text.g0_2
import jh.r_2
import kotlin.math.max
import t0.b_2
import t0.k_2

class TextMetricsLayout(
    val density: b_2,
    rtl: Boolean,
    val textMeasurer: c0_2,
    val textLayoutResult: a_2,
    val config: ToggleIconButtonConfig
) {
    val totalHeight : Float
    val iconPadding : Long
    val textOffset : Long
    val startArea : Long
    val endArea : Long
    val iconOffset : Long
    val iconSize : Long
    val height : Float
    val topOffset: Float

    /**
     * When rtl is true, activeButtonColor goes at the start and inActiveButtonColor at the end;
     * when rtl is false, they are reversed.
     */
    val startPadding = if (rtl) config.activeButtonColor else config.inActiveButtonColor
    val endPadding = if (rtl) config.inActiveButtonColor else config.activeButtonColor


    val textStyle = with(config.textStyle.a) {
        g0_2(endPadding, b, c, f, 0L, null, 0, 0L, 16777176)
    }

    /**
     * The init block is declared after the initializers above, so textStyle and endPadding are
     * already set before c0_2.b reads them.
     */
    init {
        val textLayout = c0_2.b(
            textMeasurer, textLayoutResult, textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044
        )

        // convert sizes to pixels
        val iconSizePx = density.M0(config.iconSize)
        val paddingPx = density.M0(config.contentPadding)
        val cornerRadiusPx = density.M0(config.cornerRadius)
        val spacingPx = density.M0(config.iconAndTextSpacing)

        // Sizes
        val doublePaddingPx = paddingPx * 2
        val endRectWidthPx = doublePaddingPx + iconSizePx
        // Packed text size: width in the upper 32 bits
        val textSize = textLayout.c
        // With padding 8, icon 24 and spacing 4, the end width is 40, and a text width of 60 makes
        // this start width 104.
        val startRectWidthPx = endRectWidthPx + spacingPx + (textSize shr 32).toInt()
        totalHeight = density.w(startRectWidthPx)
        height = density.w(endRectWidthPx)

        // Use the maximum of icon size and text height
        val actionRectHeightPx = max(iconSizePx, k_2.c(textSize).toFloat()) + doublePaddingPx
        topOffset = density.w(actionRectHeightPx)

        iconPadding = l0_2.a(cornerRadiusPx, cornerRadiusPx)
        // If k_2.c gives 20, the action height is max(24, 20) + 16 = 40. The text then sits at x =
        // 36, y = 10, and the icon offset below gets x = 8, y = 8.
        textOffset = r_2.c(
            paddingPx + iconSizePx + spacingPx,
            (actionRectHeightPx / 2) - (k_2.c(textSize) / 2)
        )

        // Use the pre-calculated rectangle sizes
        startArea = h.b(startRectWidthPx, actionRectHeightPx)
        endArea = h.b(endRectWidthPx, actionRectHeightPx)

        iconOffset = r_2.c(
            paddingPx,
            (actionRectHeightPx / 2) - (iconSizePx / 2)
        )
        // Icon size
        iconSize = h.b(iconSizePx, iconSizePx)
    }
}
