/*
 * Builds pull-to-refresh from a state, a nested-scroll connection and an indicator. The content's
 * scrolls pass through the connection, which is given the threshold in pixels and onRefresh. Two
 * effects then watch the state: one settles the pull once the drag ends, and the other calls
 * onRefreshed when refreshing turns off. The content is shifted by the pull, and the indicator is
 * composed over it only while it has something to show.
 */
package nl.fennotec.app.generic.compose.pullrefresh

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest

// The pull-to-refresh container around the folder's state (PullRefreshState), scroll connection
// (PullToRefreshNestedScrollConnection) and indicator (IndicatorContent).

/** A [PullRefreshState] that follows [refreshing]. */
@Composable
fun rememberPullRefreshState(refreshing: Boolean): PullRefreshState {
    val state = remember { PullRefreshState(refreshing) }
    // The state is created once with the first value; after each successful recomposition this
    // writes the latest refreshing value into it, outside composition.
    SideEffect { state.refreshing.value = refreshing }
    return state
}

/** How far a [PullRefreshScreen] must be pulled to refresh, and how large its indicator is. */
enum class PullRefreshStyle(val refreshThreshold: Dp, val indicatorHeight: Dp) {
    /**
     * The threshold of 80 dp is turned into pixels by PullRefreshScreen; the indicator's height is
     * the package's indicatorSize in dp.
     */
    Default(refreshThreshold = 80.dp, indicatorHeight = indicatorSize.dp),
}

/**
 * [content] on [backgroundColorRes] that the user can pull down to refresh: the content follows
 * the pull, a pull past the style's threshold calls [onRefresh], the indicator stays while [state]
 * is refreshing, and [onRefreshed] runs each time a refresh ends.
 */
@Composable
fun PullRefreshScreen(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    onRefreshed: () -> Unit,
    style: PullRefreshStyle,
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int,
    indicator: @Composable BoxScope.(state: PullRefreshState, height: Dp) -> Unit = { pullState, height ->
        IndicatorContent(pullState, height, Modifier.align(Alignment.TopCenter))
    },
    content: @Composable BoxScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The remembered connection and the long-lived effects call through these, so a new onRefresh
    // or onRefreshed is used without recreating them.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentOnRefreshed by rememberUpdatedState(onRefreshed)
    // E.g. 80 dp at density 2.75 gives 220 px; this is recomputed on every recomposition and set
    // on the connection below.
    val refreshThreshold = with(LocalDensity.current) { style.refreshThreshold.toPx() }
    val connection = remember(state, coroutineScope) {
        PullToRefreshNestedScrollConnection(state, coroutineScope, { currentOnRefresh() }, MIN_DRAG_FRACTION)
    }
    connection.enabled = true
    connection.dragMultiplier = DRAG_MULTIPLIER
    connection.refreshThreshold = refreshThreshold

    // Once the drag ends, the pull settles: at the threshold while refreshing, else back at rest;
    // a change of either starts the settling anew.
    LaunchedEffect(state, refreshThreshold) {
        // collectLatest cancels a running animateTo when a new pair arrives, so a drag that starts
        // mid-settle stops it.
        snapshotFlow(PullRefreshStatePairSupplier(state)).collectLatest { pair ->
            val (notDragging, refreshing) = pair as Pair<*, *>
            // Only a true counts; e.g. with the drag over, a refreshing state settles at 220 px
            // and an idle one at 0; while dragging, nothing animates here.
            if (notDragging == true) state.animatable.animateTo(if (refreshing == true) refreshThreshold else 0f)
        }
    }
    LaunchedEffect(state) {
        // Starting from the current value means a screen shown mid-refresh still calls onRefreshed
        // when that refresh ends; e.g. true, false, true, false gives two calls.
        var wasRefreshing = state.isRefreshing
        snapshotFlow { state.isRefreshing }.collect { refreshing ->
            if (wasRefreshing && !refreshing) currentOnRefreshed()
            wasRefreshing = refreshing
        }
    }

    // derivedStateOf makes readers recompose only when this flag flips, not on every pixel of the
    // offset.
    val indicatorShown by remember(state) { derivedStateOf { state.offset > 0f || state.isRefreshing } }
    // clipToBounds keeps the shifted content and the indicator inside the box; nestedScroll routes
    // the children's scrolls through the connection.
    Box(
        modifier = modifier
            .background(colorResource(backgroundColorRes))
            .clipToBounds()
            .nestedScroll(connection),
    ) {
        Box(modifier = Modifier.offset(IndicatorOffsetBlock(state))) {
            content()
        }
        // At rest the indicator is out of sight; composed only while pulled or refreshing, its
        // turning (an endless animation) runs only while it shows.
        if (indicatorShown) {
            indicator(state, style.indicatorHeight)
        }
    }
}

// The connection damps the pull the further it goes, down to MIN_DRAG_FRACTION: past its first
// pixels the content follows the pull at half its distance, as Material's pull refresh does.
private const val DRAG_MULTIPLIER = 1f
private const val MIN_DRAG_FRACTION = 0.5f
