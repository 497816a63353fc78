/*
 * Builds the dashboards' pull-to-refresh on PullRefreshScreen with a fixed background and no
 * action when a refresh ends. Its indicator lambda ignores the height PullRefreshScreen passes.
 * Instead it places the caller's indicator at the top centre and gives it the current pull offset
 * in dp, a start padding of 0 dp and indicatorPadding as its top padding.
 */
package nl.fennotec.app.generic.compose.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.fennotec.app.R

// Pull to refresh as the dashboards call it: a PullRefreshScreen whose indicator they give.

/** A [PullRefreshState] that follows [refreshing] ([rememberPullRefreshState]). */
@Composable
fun rememberPullToRefreshState(refreshing: Boolean): PullRefreshState = rememberPullRefreshState(refreshing)

/**
 * [content] that the user can pull down to refresh ([PullRefreshScreen] in its default style): a
 * pull past the threshold calls [onRefresh]; [indicator] draws the pull indicator for the state,
 * the pull offset and the indicator's height ([indicatorPadding] dp) below the top.
 */
@Composable
fun PullToRefresh(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    indicator: @Composable (state: PullRefreshState, offset: Dp, startPadding: Dp, topPadding: Dp) -> Unit,
    indicatorPadding: Float,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = PullRefreshScreen(
    state = state,
    onRefresh = onRefresh,
    onRefreshed = {},
    style = PullRefreshStyle.Default,
    modifier = modifier,
    backgroundColorRes = R.color.cultured,
    indicator = { pullState, _ ->
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            // The state's offset is in pixels; e.g. 110 px at density 2.75 gives 40 dp.
            val offset = with(LocalDensity.current) { pullState.offset.toDp() }
            indicator(pullState, offset, 0.dp, indicatorPadding.dp)
        }
    },
    content = { content() },
)
