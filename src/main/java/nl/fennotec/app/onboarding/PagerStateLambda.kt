/*
 * Holds the arguments of one BottomBar call, so that it can be replayed with a fresh Composer. The
 * values go through in the order they were captured. The change mask has its lowest bit set and is
 * then run through updateChangedFlags, and `$default` stays unchanged.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PagerStateLambda(
    // Start Arguments
    private val onAllPagesShown: () -> Unit,
    private val pagerState: PagerState,
    private val showSkip: Boolean,
    private val showNext: Boolean,
    private val modifier: Modifier,
    // End Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        BottomBar(
            onAllPagesShown,
            pagerState,
            showSkip,
            showNext,
            modifier,
            p1,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
