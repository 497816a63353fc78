/*
 * Binds one period to a click. invoke casts the period to Selectable and passes it on, throwing
 * ClassCastException if that period is not Selectable.
 */
package nl.fennotec.app.dashboard.energy.costs

import graph.GraphPeriod

class PeriodSelectedClickHandler(
    val onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    val period: GraphPeriod,
) : () -> Unit {
    override fun invoke() {
        onPeriodSelected.invoke(period as GraphPeriod.Selectable<*>)
    }
}
