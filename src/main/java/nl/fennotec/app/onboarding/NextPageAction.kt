package nl.fennotec.app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextPageAction(
    // Start Arguments
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    // End Arguments
) : () -> Unit {
    /**
     * No bounds check; on the last page the target index is past the end.
     */
    override fun invoke() {
        scope.launch {
            // Moves the pager on to the following page
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}
