/*
 * Holds the coroutine scope, pager state, modifier and flags of one NextButton call, and makes
 * that same call again each time it is invoked with a Composer.
 */
package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class OnboardingPagerContent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        it: Int,
    ) {
        // The stored changed flags get their lowest bit set and go through updateChangedFlags, and
        // the default bits are passed on as stored.
        NextButton(
            scope = scope,
            pagerState = pagerState,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(flags = changed or 1),
            default = defaultBits,
        )
    }
}
