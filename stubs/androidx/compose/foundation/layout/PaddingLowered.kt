// Stand-in bridge for PaddingKt (a facade class Kotlin does not see) as the app's compiled
// (lowered) Compose code calls it; a typealias of that name points here.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias PaddingKt = PaddingLowered

object PaddingLowered {
    /** Modifier.padding(all). */
    @JvmStatic
    fun f(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** Modifier.padding(horizontal, vertical), [vertical] in dp; bit 1 / 2 of [defaults]: horizontal / vertical at their default, 0. */
    @JvmStatic
    fun h(modifier: Modifier?, horizontal: Dp, vertical: Float, defaults: Int): Modifier =
        (modifier ?: Modifier).padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal,
            vertical = if (defaults and 2 != 0) 0.dp else Dp(vertical),
        )

    /** Modifier.padding(paddingValues). */
    @JvmStatic
    fun e(modifier: Modifier?, paddingValues: PaddingValues): Modifier = (modifier ?: Modifier).padding(paddingValues)
}
