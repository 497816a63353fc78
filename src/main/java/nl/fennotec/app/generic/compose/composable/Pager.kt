/*
 * Creates a pager state that reports its current page to a suspend callback, read through a
 * snapshot flow in an effect keyed on that state; collectLatest cancels an unfinished callback
 * when the page changes again.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberOnPageChangedPagerState(
    initialPage: Int = 0,
    pageCount: () -> Int,
    onCurrentPageChanged: suspend (Int) -> Unit,
): PagerState {
    // Lets the running effect call the newest callback without restarting when recomposition
    // passes a new lambda.
    val actualOnCurrentPageChanged by rememberUpdatedState(onCurrentPageChanged)

    return rememberPagerState(
        initialPage = initialPage,
        pageCount = pageCount,
    ).also {
        // Notify about every change of the current page
        LaunchedEffect(it) {
            // Emits the initial page first, then only when the page value differs.
            snapshotFlow {
                it.currentPage
            }.collectLatest { page -> actualOnCurrentPageChanged(page) }
        }
    }
}
