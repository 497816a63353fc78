package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's shapes for Compose screens. */
object Shapes {

    /**
     * A shape with rounded corners, each with its own radius, as the app's compiled Compose code
     * calls it: [bottomEnd] and [bottomStart] in dp, and a default mask (bit 1 / 2 / 4 / 8: top
     * start / top end / bottom end / bottom start left square, their default).
     */
    fun rounded(topStart: Dp, topEnd: Dp, bottomEnd: Float, bottomStart: Float, defaults: Int): Shape =
        RoundedCornerShape(
            topStart = if (defaults and 1 != 0) 0.dp else topStart,
            topEnd = if (defaults and 2 != 0) 0.dp else topEnd,
            bottomEnd = if (defaults and 4 != 0) 0.dp else Dp(bottomEnd),
            bottomStart = if (defaults and 8 != 0) 0.dp else Dp(bottomStart),
        )
}
