/*
 * Calls one of two composables again with stored data, callback and modifier, chosen by kind: 0
 * calls TvCard with a TV details card and a callback that takes no arguments, and any other value
 * calls DynamicPlanYAxis with a YAxisLayout and a callback that takes an item, a Composer and an
 * Int.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chart2.YAxisLayout
import nl.fennotec.app.generic.compose.composable.graph.DynamicPlanYAxis
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class GraphComposable(
    private val data: Any,
    private val callback: Function<*>,
    private val modifier: Modifier,
    private val updateChangedFlagsDraw: Int,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The argument and result types of callback are not checked, so they must match the kind
     * chosen at construction; data must match as well, or its cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> TvCard(
                data as AllInOneDashboardUIModel.ActiveDashboardUIModel.TvDetailsCard,
                callback as () -> Unit,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1),
                changedFlags
            )

            else -> DynamicPlanYAxis(
                data as YAxisLayout,
                callback as Function3<Any?, Composer, Int, Unit>,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1),
                changedFlags
            )
        }
    }
}
