/*
 * Captures one costsGraph call with its graph, selected tick, selection callback, optional
 * summary, enabled state and modifier, and replays that call when the composer restarts it. The
 * stored changed value is refreshed and given the force bit. defaultFlags passes through
 * unchanged, so any argument left at its default is still treated as defaulted.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lanteria.model.LanteRiaBarOverviewUIModel
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import app.dashboard.graph.CostsGraphXTickUIModel

class GraphCostsComposable(
    val graph: LanteRiaDetailsGraphUIModel,
    val periodData: CostsGraphXTickUIModel?,
    val onItemSelected: (CostsGraphXTickUIModel?) -> Unit,
    val summary: LanteRiaBarOverviewUIModel?,
    val isEnabled: Boolean,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        costsGraph(
            selectable = graph,
            selectedId = periodData,
            onItemSelected = onItemSelected,
            barOverview = summary,
            isEnabled = isEnabled,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
