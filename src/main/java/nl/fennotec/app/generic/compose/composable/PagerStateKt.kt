/*
 * Creates a pager state and reports the pager's settled page to a callback from a coroutine tied
 * to that state. The callback is read through an updated-state holder, so a new lambda takes
 * effect without restarting the collection.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Calls [onCurrentPageChanged] with the current page as the parameter every time the page changed.
 */
@ExperimentalFoundationApi
@Composable
fun rememberOnPageChangedPagerState(
  initialPage: Int,
  pageCount: Int,
  onCurrentPageChanged: (Int) -> Unit,
): PagerState {
  // The effect below is keyed only on the pager state, so it reads the callback through this
  // holder to use the lambda from the latest recomposition.
  val currentOnCurrentPageChanged by rememberUpdatedState(onCurrentPageChanged)

  val pagerStateInstance = androidx.compose.foundation.pager.rememberPagerState(
    initialPage = initialPage,
    pageCount = { pageCount },
  )

  LaunchedEffect(pagerStateInstance) {
    // snapshotFlow emits the current settled page at once and afterwards only when it differs from
    // the last one. So the callback runs on start and again after each swipe settles, not during
    // scrolling.
    snapshotFlow { pagerStateInstance.settledPage }.collectLatest { page ->
      currentOnCurrentPageChanged(page)
    }
  }

  return pagerStateInstance
}
