/*
 * Stores a dynamicPlanGraph call so it can be replayed on its own during recomposition.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import app.dashboard.graph.CostsGraphXTickUIModel

class LanteRiaComposable(
    val lanteRia: LanteRiaDetailsGraphUIModel,
    val periodData: CostsGraphXTickUIModel?,
    val onItemSelected: (CostsGraphXTickUIModel?) -> Unit,
    val isEnabled: Boolean,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // periodData is passed as the category argument and may be null. The change word receives
        // the force bit, while defaultFlags is forwarded untouched so defaulted parameters stay
        // defaulted on replay.
        dynamicPlanGraph(
            lanteRia = lanteRia,
            category = periodData,
            onItemSelected = onItemSelected,
            isEnabled = isEnabled,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
