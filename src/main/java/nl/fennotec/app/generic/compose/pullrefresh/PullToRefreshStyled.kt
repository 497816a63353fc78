package nl.fennotec.app.generic.compose.pullrefresh

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.fennotec.app.R

// Pull to refresh as the energy dashboard calls it: a PullRefreshScreen in a style it gives.

/** The default pull-to-refresh style: its threshold and indicator size. */
val DefaultRefreshIndicator = PullRefreshStyle.Default

/**
 * [content] that the user can pull down to refresh ([PullRefreshScreen] with its own indicator):
 * a pull past the [style]'s threshold calls [onRefresh], [onRefreshed] runs when a refresh ends.
 */
@Composable
fun PullToRefresh(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    onRefreshed: () -> Unit,
    style: PullRefreshStyle,
    modifier: Modifier = Modifier,
    @ColorRes backgroundColorRes: Int = R.color.off_white,
    content: @Composable BoxScope.() -> Unit,
) = PullRefreshScreen(
    state = state,
    onRefresh = onRefresh,
    onRefreshed = onRefreshed,
    style = style,
    modifier = modifier,
    backgroundColorRes = backgroundColorRes,
    content = content,
)
