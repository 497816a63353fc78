/*
 * Holds one shared composable that draws the pull-refresh indicator; only the indicator height is
 * passed on, and the two offsets are ignored.
 */
package nl.fennotec.app.dashboard.energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import nl.fennotec.app.generic.compose.pullrefresh.IndicatorContent
import nl.fennotec.app.generic.compose.pullrefresh.PullRefreshState

internal object EnergyDashboardLambdas {
    @JvmField
    val lambda1: @Composable (PullRefreshState, Dp, Dp, Dp) -> Unit =
        { indicatorState, indicatorOffset, totalIndicatorOffset, indicatorHeight ->
            IndicatorContent(indicatorState, indicatorHeight)
        }
}
