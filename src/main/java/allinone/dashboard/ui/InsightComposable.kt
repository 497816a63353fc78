/*
 * Calls one of two composables again with stored data, callback and modifier, chosen by kind: 0
 * calls cancelledStatus for a cancelled dashboard with a callback that takes no arguments, and any
 * other value calls EnergyInsightTypeSelector with an EnergyInsightUiModel and a callback that
 * takes one argument.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.insight.ui.EnergyInsightUiModel
import nl.fennotec.app.dashboard.energy.insight.EnergyInsightTypeSelector
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class InsightComposable(
    private val data: Any,
    private val callback: Function<*>,
    private val modifier: Modifier,
    private val updateChangedFlagsDraw: Int,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The kind set at construction fixes the types that data and callback must have, and a
        // wrong data type throws ClassCastException. changedFlags is passed on as stored, while
        // the other flag word has its lowest bit set first.
        when (kind) {
            0 -> cancelledStatus(
                data as AllInOneDashboardUIModel.CancelledDashboardUIModel,
                callback as () -> Unit,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1),
                changedFlags
            )

            else -> EnergyInsightTypeSelector(
                data as EnergyInsightUiModel,
                callback as (Any?) -> Unit,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1),
                changedFlags
            )
        }
    }
}
