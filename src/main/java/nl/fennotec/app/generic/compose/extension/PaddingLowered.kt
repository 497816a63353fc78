package nl.fennotec.app.generic.compose.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [Modifier.padding] (horizontal, top, bottom) as the app's compiled (lowered) Compose code calls
 * it: receiver first, [horizontal] and [bottom] in dp, and a default mask (bit 1 / 2 / 4:
 * horizontal / top / bottom left at their default, 0).
 */
fun padding(modifier: Modifier, horizontal: Float, top: Dp, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else Dp(horizontal),
        top = if (defaults and 2 != 0) 0.dp else top,
        bottom = if (defaults and 4 != 0) 0.dp else Dp(bottom),
    )

/** [Modifier.padding] (horizontal, top, bottom) with the receiver passed first, as the compiled card items call it. */
fun padding(modifier: Modifier, horizontal: Dp = 0.dp, top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    modifier.padding(horizontal = horizontal, top = top, bottom = bottom)
