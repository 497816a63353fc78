/*
 * Bundles every argument of a LanteRiaContent call, including the comparison state of the graph
 * periods, the chosen time unit and all the callbacks, so invoke can rebuild the call unchanged. A
 * change word holds flags for ten parameters and this call has twelve, so the flags are split
 * across changed and changedDefault.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import state.ComparisonState
import app.dashboard.graph.CostsGraphXTickUIModel

/**
 * Restart lambda that re-invokes LanteRiaContent with the arguments captured from the previous
 * composition, so a recomposition can re-run just this call.
 */
class LanteRiaScreenLambda(
    val graphPeriodsState: ComparisonState<GraphPeriodsUIModel<LanteRiaGraphDetailsUIModel>, Unit>,
    val selectedTimeUnit: EnergyOverviewTimeUnit,
    val onTimeUnitSelected: (EnergyOverviewTimeUnit) -> Unit,
    val onRetryGraphClicked: () -> Unit,
    val onRetryPeriodsClicked: () -> Unit,
    val featureFlags: FeatureToggles,
    val onPeriodSelected: (GraphPeriod.Selectable<*>) -> Unit,
    val onFAQClick: () -> Unit,
    val onFreeElectricityCardClicked: () -> Unit,
    val onItemSelected: (CostsGraphXTickUIModel?, GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>) -> Unit,
    val isEnabled: Boolean,
    val modifier: Modifier?,
    val changed: Int,
    val changedDefault: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Only the first word gets the force bit, because Compose keeps that bit in the lowest bit
        // of the first changed value. changedDefault goes through updateChangedFlags on its own,
        // which updates its slots without forcing anything.
        LanteRiaContent(
            graphPeriodsState = graphPeriodsState,
            selectedTimeUnit = selectedTimeUnit,
            onTimeUnitSelected = onTimeUnitSelected,
            onRetryGraphClicked = onRetryGraphClicked,
            onRetryPeriodsClicked = onRetryPeriodsClicked,
            featureFlags = featureFlags,
            onPeriodSelected = onPeriodSelected,
            onFAQClick = onFAQClick,
            onFreeElectricityCardClicked = onFreeElectricityCardClicked,
            onItemSelected = onItemSelected,
            isEnabled = isEnabled,
            modifier = modifier,
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changedDefault),
            default = defaultFlags,
        )
    }
}
