/*
 * Maps a selectable period to its page by list position and animates there. It has to run in a
 * coroutine, because animateScrollToPage suspends.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.pager.PagerState
import graph.GraphPeriod
import graph.GraphPeriodsUIModel

/**
 * Moves the pager to the page of [targetPeriod]; the pages follow the order of the selectable
 * periods of [graphPeriodsUIModel]. A period that is not among them leaves the pager where it is.
 */
suspend fun PagerState.scrollPagerToPeriod(
    graphPeriodsUIModel: GraphPeriodsUIModel<*>,
    targetPeriod: GraphPeriod.Selectable<*>,
) {
    // The period is found with equals, so the first equal entry gives the page.
    val page = graphPeriodsUIModel.selectablePeriods.indexOf(targetPeriod)
    if (page >= 0) {
        animateScrollToPage(page)
    }
}
