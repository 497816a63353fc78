/*
 * Replays a LanteRiaGraphSection call from stored arguments when the composer restarts that group.
 * invoke ignores its own Int and rebuilds the call from the fields alone, so the replay sees
 * exactly the values from the composition that created this object.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lanteria.model.LanteRiaBarOverviewUIModel
import app.lanteria.model.LanteRiaDetailsGraphUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import app.dashboard.graph.CostsGraphXTickUIModel

/**
 * Restart lambda for LanteRiaGraphSection carrying every argument of the original call,
 * including the nullable period data and summary.
 */
class GraphCostsContentComposable(
    val graph: LanteRiaDetailsGraphUIModel,
    val periodData: CostsGraphXTickUIModel?,
    val onItemSelected: (CostsGraphXTickUIModel?) -> Unit,
    val summary: LanteRiaBarOverviewUIModel?,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val featureFlags: FeatureToggles,
    val onFAQClick: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Fields map one to one onto parameters, so adding or reordering a LanteRiaGraphSection
        // parameter means updating this class and every place that constructs it. The bit
        // positions in defaultFlags only line up while the parameter order matches.
        LanteRiaGraphSection(
            graph = graph,
            periodData = periodData,
            onItemSelected = onItemSelected,
            summary = summary,
            isSelected = isSelected,
            isExpanded = isExpanded,
            featureFlags = featureFlags,
            onFAQClick = onFAQClick,
            onFreeElectricityCardClicked = onFreeElectricityCardClicked,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
