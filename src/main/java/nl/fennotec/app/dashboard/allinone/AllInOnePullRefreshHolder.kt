/*
 * Holds one ComposableLambdaImpl, built once when the object is initialised, that draws the
 * pull-to-refresh indicator through IndicatorContent. The wrapped content takes the refresh state
 * and three Dp values. It folds change bits for the state and the third Dp into a flags int, then
 * skips or draws, passing only the state and third Dp on.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import nl.fennotec.app.generic.compose.pullrefresh.IndicatorContent
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState
import unit.Dp

object AllInOnePullRefreshHolder {
    @JvmField
    val pullRefreshLambda: ComposableLambdaImpl

    init {
        val content = AllInOnePullRefreshContent
        androidx.compose.runtime.internal.a_2.a
        pullRefreshLambda = ComposableLambdaImpl(-1215493391, content, false)
    }

    // Draws the pull-to-refresh indicator for the given state.
    object AllInOnePullRefreshContent : (PullRefreshState, Dp, Dp, Dp, Composer, Int) -> Unit {

        override fun invoke(
            indicatorState: PullRefreshState,
            firstDp: Dp,
            secondDp: Dp,
            thirdDp: Dp,
            composer: Composer,
            changed: Int,
        ) {
            val first = firstDp.value
            val second = secondDp.value
            val third = thirdDp.value
            var flags = if ((changed and 0xe) == 0) {
                (if (composer.I(indicatorState)) 4 else 2) or changed
            } else {
                changed
            }
            // Mask 0x1c00 is the fourth argument's slot. 2048 is added when composer.h(third) is
            // true, and 1024 otherwise.
            if ((changed and 0x1c00) == 0) {
                flags = flags or if (composer.h(third)) 2048 else 1024
            }
            // Skip when nothing changed and the composer allows skipping.
            if ((0xb40b and flags) == 9218 && composer.t()) {
                composer.w()
            } else {
                // flags shr 6 moves the third Dp's bits into slot 0x70, so 2048 becomes 32. With a
                // state bit of 2, the call gets 34.
                IndicatorContent(
                    indicatorState,
                    third,
                    null,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    (flags and 0xe) or (flags shr 6 and 0x70),
                    252
                )
            }
        }
    }
}
