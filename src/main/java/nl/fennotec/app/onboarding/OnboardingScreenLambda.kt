/*
 * Holds the arguments of one OnboardingContent call so that the same call can be made again later
 * with a fresh Composer. invoke passes the stored values through unchanged, with one exception:
 * the change mask gets its lowest bit set before it goes through updateChangedFlags. For example,
 * 0b100 becomes 0b101.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class OnboardingScreenLambda(
    // Start Arguments
    private val onSkipClicked: () -> Unit,
    private val onAllPagesShown: () -> Unit,
    private val pagerState: PagerState,
    private val onSkipVisible: Boolean,
    private val onTakeNext: Boolean,
    private val modifier: Modifier,
    // End Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        OnboardingContent(
            onSkipClicked,
            onAllPagesShown,
            pagerState,
            onSkipVisible,
            onTakeNext,
            modifier,
            p1,
            updateChangedFlags(`$changed` or 0b1),
            `$default`,
        )
    }
}
