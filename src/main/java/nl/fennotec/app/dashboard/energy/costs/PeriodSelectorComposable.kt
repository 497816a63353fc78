/*
 * Holds the arguments of a GraphPeriodSelector call (the period list, the active period, the
 * selection callback and the modifier) so the composer can restart just that selector. invoke
 * rebuilds the call with the force bit set on the stored change flags.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import graph.GraphPeriod
import items.BankItemList

class PeriodSelectorComposable(
    val periods: BankItemList,
    val activePeriod: GraphPeriod,
    val onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        GraphPeriodSelector(
            periods = periods,
            activePeriod = activePeriod,
            onPeriodSelected = onPeriodSelected,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
