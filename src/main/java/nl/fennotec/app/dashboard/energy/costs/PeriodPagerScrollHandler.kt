/*
 * Turns a period selection into a pager scroll. Each call launches a new coroutine in scope that
 * passes the pager, the periods model and the chosen period to scrollPagerToPeriod. invoke returns
 * before the scroll finishes, and cancelling scope also stops a scroll still running.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.pager.PagerState
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PeriodPagerScrollHandler(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val graphPeriods: GraphPeriodsUIModel<*>,
) : (GraphPeriod.Selectable<*>) -> Unit {
    override fun invoke(it: GraphPeriod.Selectable<*>) {
        scope.launch {
            pagerState.scrollPagerToPeriod(
                graphPeriodsUIModel = graphPeriods,
                targetPeriod = it,
            )
        }
    }
}
