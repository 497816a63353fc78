/*
 * Scrolls a pager to the page of a selected graph period. The page index is the position of that
 * period in selectablePeriods.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.pager.PagerState
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import zt.EnergyUsageGraphDetailsUIModel

private suspend fun scrollToSelectedPeriod(
    pagerState: PagerState,
    graphPeriods: GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>,
    selectablePeriod: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>
) {
    // indexOf uses equality and returns the first match, or -1 if the period is absent.
    val pageIndex = graphPeriods.selectablePeriods.indexOf(selectablePeriod)
    // This is a suspend call, so it needs a coroutine.
    pagerState.scrollToPage(pageIndex)
}
