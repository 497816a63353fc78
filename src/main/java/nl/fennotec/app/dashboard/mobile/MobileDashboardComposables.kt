/*
 * Holds one shared composable that draws the pull-to-refresh indicator.
 * PullRefreshIndicatorContent fills in change bits for the indicator state and the offset, then
 * runs a mask check. When that check passes and composer.t() is true, it calls composer.w().
 * Otherwise it draws IndicatorContent from the state and offset. indicatorLambda wraps that object
 * once, so callers reuse a single instance.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.compose.runtime.Composer
import lowered.*
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableLambdaImpl
import androidx.compose.ui.unit.Dp
import nl.fennotec.app.generic.compose.pullrefresh.IndicatorContent
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState

object MobileDashboardComposables {

    object PullRefreshIndicatorContent :
        (PullRefreshState, Dp, Dp, Dp, Composer, Int) -> Unit {
        override fun invoke(
            indicatorState: PullRefreshState,
            arrowSize: Dp,
            threshold: Dp,
            offset: Dp,
            composer: Composer,
            changed: Int
        ) {
            var changed = changed
            // The 0xE bits are filled only when the caller left them zero: 4 when
            // composer.I(indicatorState) returns true, else 2.
            if ((changed and 0xE) == 0) {
                changed = changed or if (composer.I(indicatorState)) 4 else 2
            }
            // The offset works the same way in the 0x1C00 bits, using 0x800 or 0x400. That field
            // is later shifted right by 6 into the 0x70 bits handed to IndicatorContent, so 0x400
            // arrives as 0x10 beside the state's 0xE bits.
            if ((changed and 0x1C00) == 0) {
                changed = changed or if (composer.changed(offset.value)) 0x800 else 0x400
            }
            // Skip when neither the indicator state nor the offset changed
            if (((changed and 0xB40B) == 0x2402) && composer.t()) {
                // Reached when the masked flags equal 0x2402 and composer.t() is true. For
                // example, an incoming 0x2000 plus 2 and 0x400 gives 0x2402. A 4 or 0x800 from the
                // checks above breaks the match.
                composer.w()
            } else {
                // Only the offset is passed on; the remaining parameters fall back to their defaults
                IndicatorContent(
                    indicatorState,
                    offset,
                    null,
                    Dp(0f),
                    Dp(0f),
                    Dp(0f),
                    Dp(0f),
                    Dp(0f),
                    composer,
                    (0xE and changed) or (0x70 and (changed shr 0x6)),
                    252
                )
            }
        }
    }

    /**
     * Built once, when MobileDashboardComposables is first accessed, from a fixed integer key,
     * false for tracking and the object above as body.
     */
    val indicatorLambda = ComposableLambdaImpl(-1582495992, false, PullRefreshIndicatorContent)

}
