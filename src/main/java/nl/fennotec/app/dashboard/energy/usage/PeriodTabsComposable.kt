/*
 * Records one PeriodSelector call, with its period list, active period, selection callback,
 * modifier and flags. Invoking the object with a Composer redraws the selector with those same
 * values.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import graph.GraphPeriod

/**
 * Restart block that calls [PeriodSelector] again with the captured arguments.
 */
class PeriodTabsComposable(
    val periods: List<GraphPeriod>,
    val activePeriod: GraphPeriod,
    val onPeriodSelected: (GraphPeriod) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // changed is forwarded with its lowest bit set, and defaults is passed as captured.
        PeriodSelector(
            periods = periods,
            activePeriod = activePeriod,
            onPeriodSelected = onPeriodSelected,
            modifier = modifier,
            p1,
            a_2.o(changed or 0x00000001),
            defaults,
        )
    }
}
