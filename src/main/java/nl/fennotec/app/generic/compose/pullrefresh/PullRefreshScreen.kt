package nl.fennotec.app.generic.compose.pullrefresh

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R

/** Whether a [PullRefreshScreen] shows its content as being refreshed. */
@Stable
class PullRefreshScreenState(refreshing: Boolean) {
    var refreshing by mutableStateOf(refreshing)
        internal set
}

/** A [PullRefreshScreenState] that follows [refreshing]. */
@Composable
fun rememberPullRefreshState(refreshing: Boolean): PullRefreshScreenState =
    remember { PullRefreshScreenState(refreshing) }.also { it.refreshing = refreshing }

/** How a [PullRefreshScreen] draws its indicator. */
enum class PullRefreshStyle(@ColorRes val indicatorColorRes: Int) {
    Default(R.color.primary_green),
}

/**
 * [content] on [backgroundColorRes] that the user can pull down to refresh: a pull past the
 * threshold calls [onRefresh], and [onRefreshed] runs each time a refresh shown by [state] ends.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshScreen(
    state: PullRefreshScreenState,
    onRefresh: () -> Unit,
    onRefreshed: () -> Unit,
    style: PullRefreshStyle,
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    val pullState = androidx.compose.material.pullrefresh.rememberPullRefreshState(state.refreshing, onRefresh)
    val currentOnRefreshed by rememberUpdatedState(onRefreshed)
    val wasRefreshing = remember { booleanArrayOf(state.refreshing) }
    LaunchedEffect(state.refreshing) {
        if (wasRefreshing[0] && !state.refreshing) currentOnRefreshed()
        wasRefreshing[0] = state.refreshing
    }
    Box(
        modifier = modifier
            .background(colorResource(backgroundColorRes))
            .pullRefresh(pullState),
    ) {
        content()
        PullRefreshIndicator(
            refreshing = state.refreshing,
            state = pullState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(style.indicatorColorRes),
        )
    }
}
