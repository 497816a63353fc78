/*
 * Keeps the periods model, the callbacks for period, retry, FAQ, free electricity and item
 * selection, the feature toggles, the enabled state and the modifier of one
 * NormalLanteRiaDetailsContent call. It re-issues that call when the composer restarts it.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import app.dashboard.graph.CostsGraphXTickUIModel

/**
 * Restart lambda that re-invokes NormalLanteRiaDetailsContent with its captured arguments when
 * this call alone must recompose.
 */
class GraphPeriodsComposable(
    val graphPeriods: GraphPeriodsUIModel,
    val onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    val onRetryGraphClicked: () -> Unit,
    val onFAQClick: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val featureFlags: FeatureToggles,
    val onItemSelected: (CostsGraphXTickUIModel?, GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>) -> Unit,
    val isEnabled: Boolean,
    val modifier: Modifier?,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Setting the lowest bit with changed or 1 marks the call as forced, so the content runs
        // even if every argument compares equal. updateChangedFlags first adjusts the stored flags
        // so they can be reused in a later composition.
        NormalLanteRiaDetailsContent(
            graphPeriods = graphPeriods,
            onPeriodSelected = onPeriodSelected,
            onRetryGraphClicked = onRetryGraphClicked,
            onFAQClick = onFAQClick,
            onFreeElectricityCardClicked = onFreeElectricityCardClicked,
            featureFlags = featureFlags,
            onItemSelected = onItemSelected,
            isEnabled = isEnabled,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            default = defaultFlags,
        )
    }
}
