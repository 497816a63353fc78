package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import nl.fennotec.app.generic.compose.pullrefresh.IndicatorContent
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState

/**
 * The All-in-1 dashboard's pull indicator (AllInOnePullRefreshHolder's lambda in source form): the
 * app's indicator for the pull state, its height [topPadding] below the top.
 */
val refreshIndicator: @Composable (PullRefreshState, Dp, Dp, Dp) -> Unit = { state, _, _, topPadding ->
    IndicatorContent(state, topPadding)
}
