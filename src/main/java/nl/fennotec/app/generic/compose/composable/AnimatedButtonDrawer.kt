/*
 * Callback over e_2 that lays out one animated button from the geometry held in buttonState. It
 * first passes startPadding, the current animated size value and iconPadding to e_2.q1. It then
 * paints the vector icon with a tint built from endPadding, between two offset calls that use
 * iconOffset. When showText is set, it finally hands the measured text to a text helper.
 */
package nl.fennotec.app.generic.compose.composable

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.a3_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import b0.e_2

class AnimatedButtonDrawer(
    @JvmField val buttonState: TextMetricsLayout,
    @JvmField val showText: Boolean,
    @JvmField val animatedButtonSize: a3_2<*>,
    @JvmField val painter: VectorPainter
) : (e_2) -> Unit {
    override fun invoke(it: e_2) {
        // The animated state's value is cast to a0.g_2 on every call, and its a field is passed
        // here, so a value of another type throws ClassCastException.
        e_2.q1(
            it,
            buttonState.startPadding,
            0L,
            (animatedButtonSize.value as a0.g_2).a,
            buttonState.iconPadding
        )
        // iconOffset is split into coordinates once, so the same pair can be passed now and
        // negated in the finally block.
        val iconX = a0.c_2.d(buttonState.iconOffset)
        val iconY = a0.c_2.e(buttonState.iconOffset)
        it.S0().a.g(iconX, iconY)
        try {
            val tint = buttonState.endPadding
            // The tint colour is endPadding, used with mode 5. On SDK 29 and above the platform
            // filter comes from y0_2.a.a, and below that a PorterDuffColorFilter is built.
            Painter.h(
                painter,
                it,
                buttonState.iconSize,
                androidx.compose.ui.graphics.t0_2(
                    tint,
                    5,
                    if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.y0_2.a.a(tint, 5)
                    else PorterDuffColorFilter(
                        androidx.compose.foundation.text.input.internal.m_2.p(tint),
                        androidx.compose.ui.graphics.f0_2.b(5)
                    )
                ),
                2
            )
        } finally {
            // Runs even if painting throws, passing the negated offsets so the call before the try
            // is always matched before the text step.
            it.S0().a.g(-iconX, -iconY)
        }

        if (showText) {
            androidx.compose.ui.text.e0_2.b(
                it,
                buttonState.textMeasurer,
                buttonState.textLayoutResult,
                buttonState.textOffset,
                buttonState.textStyle,
                1,
                944
            )
        }
    }
}
