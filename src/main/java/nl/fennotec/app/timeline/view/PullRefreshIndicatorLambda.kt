/*
 * Draws the pull-to-refresh indicator by passing the refresh state and the indicator height to
 * IndicatorContent, and both content Dp values are ignored. The bits of changed are grouped by
 * argument: mask 0xe holds the state and mask 0x1c00 holds the height, and each group is filled
 * from the composer when it is zero.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.runtime.Composer
import lowered.*
import androidx.compose.ui.unit.Dp
import nl.fennotec.app.generic.compose.pullrefresh.IndicatorContent
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState

object PullRefreshIndicatorLambda :
    (PullRefreshState, Dp, Dp, Dp, Composer, Int) -> Unit {
    override fun invoke(
        indicatorState: PullRefreshState,
        contentAbove: Dp,
        contentBelow: Dp,
        indicatorHeight: Dp,
        composer: Composer,
        changed: Int
    ) {
        // The height is unwrapped to a plain Float before it is compared and passed on.
        val height = indicatorHeight.value
        var flags = if ((changed and 0xe) == 0) {
            (if (composer.I(indicatorState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x1c00) == 0) {
            flags = flags or if (composer.changed(height)) 2048 else 1024
        }
        // skip when the state and the height are unchanged
        if ((0xb40b and flags) == 9218 && composer.t()) {
            composer.w()
        } else {
            IndicatorContent(
                indicatorState,
                height,
                null,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                composer,
                (flags and 0xe) or ((flags shr 6) and 0x70),
                252
            )
        }
    }

}
