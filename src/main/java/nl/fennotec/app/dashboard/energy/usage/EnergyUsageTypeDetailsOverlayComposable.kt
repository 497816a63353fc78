/*
 * Keeps one EnergyUsageDetailsBody call's arguments, the same set that the other detail restart
 * blocks in this package hold. Invoking it with a Composer renders the body again with the
 * captured graph, type model, comparison state, nullable selected item, click handlers and
 * toggles.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import state.ComparisonState
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import zt.EnergyHouseHoldUsageComparisonUIModel
import zt.EnergyUsageBarOverviewUIModel
import zt.EnergyUsageDetailsGraphUIModel

/**
 * Restart block that calls [EnergyUsageDetailsBody] again with the captured arguments.
 */
class EnergyUsageTypeDetailsOverlayComposable(
    val graph: EnergyUsageDetailsGraphUIModel,
    val uiModel: EnergyUsageTypeUIModel,
    val comparison: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    val item: GraphBarItem?,
    val onItemSelected: (GraphBarItem) -> Unit,
    val onGreenElectricityContentButtonClick: () -> Unit,
    val onGreenElectricityDetailsButtonClick: () -> Unit,
    val details: EnergyUsageBarOverviewUIModel,
    val enabled: Boolean,
    val onCostsClick: () -> Unit,
    val onFAQClick: () -> Unit,
    val featureFlags: FeatureToggles,
    val onElectricityProductionFAQClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The call ends with positional arguments, so every named argument before them must keep
        // the position it has in EnergyUsageDetailsBody's parameter list, or the call will not
        // compile. The captured changed value reaches a_2.o with its lowest bit forced on.
        // changed1 is handed to a_2.o unaltered, and defaults goes straight through.
        EnergyUsageDetailsBody(
            graph = graph,
            uiModel = uiModel,
            comparison = comparison,
            item = item,
            onItemSelected = onItemSelected,
            onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
            onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
            details = details,
            enabled = enabled,
            onCostsClick = onCostsClick,
            onFAQClick = onFAQClick,
            featureFlags = featureFlags,
            onElectricityProductionFAQClick = onElectricityProductionFAQClick,
            modifier = modifier,
            p1,
            a_2.o(changed or 0x00000001),
            a_2.o(changed1),
            defaults,
        )
    }
}
