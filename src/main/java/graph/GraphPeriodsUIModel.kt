package graph

import collections.persistent.BankItemList

/**
 * UI model for the list of periods shown in the graph panel and the currently active one.
 */
data class GraphPeriodsUIModel<T>(
    val periods: BankItemList<GraphPeriod>,
    val activePeriod: GraphPeriod.Selectable<T>?
) {
    val selectablePeriods = ArrayList<GraphPeriod.Selectable<*>>()
    val activeIndex: Int

    init {
        for (p in periods) {
            if (p is GraphPeriod.Selectable<*>) {
                selectablePeriods.add(p)
            }
        }
        // Without an active period the last selectable one is active.
        activeIndex = activePeriod?.let {
            // Data-class equality, so yields -1 when activePeriod is not in periods; lastIndex is
            // also -1 with no selectable periods.
            selectablePeriods.indexOf(it)
        } ?: selectablePeriods.lastIndex
    }
}
