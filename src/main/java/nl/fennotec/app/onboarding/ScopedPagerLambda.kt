/*
 * Holds the arguments of one AnimatedBackButton call, including the coroutine scope it is given,
 * so that the call can be made again with a new Composer. The change mask gets its lowest bit set
 * and goes through updateChangedFlags.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class ScopedPagerLambda(
    // Start Arguments
    private val enabled: Boolean,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val modifier: Modifier,
    // End Arguments
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        AnimatedBackButton(enabled, pagerState, scope, modifier, p1, updateChangedFlags(`$changed` or 0b1), `$default`)
    }
}
