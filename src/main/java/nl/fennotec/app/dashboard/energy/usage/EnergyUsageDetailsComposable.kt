/*
 * Stores every argument of one NormalEnergyUsageDetailsContent call so the same call can be
 * repeated: the graph periods, the comparison state, the period and item callbacks, the click
 * handlers, the feature toggles, the modifier and two changed values. Invoking the object with a
 * Composer replays the call with that composer. The fields are read-only vals, so each rerun
 * passes the same references that were captured at construction.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.graph.GraphBarItem
import state.ComparisonState
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import zt.EnergyHouseHoldUsageComparisonUIModel
import zt.EnergyUsageGraphDetailsUIModel

/**
 * Restart block that calls [NormalEnergyUsageDetailsContent] again with the captured arguments.
 */
class EnergyUsageDetailsComposable(
    val graphPeriods: GraphPeriodsUIModel<EnergyUsageGraphDetailsUIModel>,
    val comparison: ComparisonState<EnergyHouseHoldUsageComparisonUIModel?, Unit>,
    val onPeriodSelected: (GraphPeriod) -> Unit,
    val onItemSelected: (GraphBarItem, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    val enabled: Boolean,
    val onTypeClick: (EnergyUsageTypeUIModel, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    val onCostsClick: () -> Unit,
    val onFAQClick: () -> Unit,
    val onElectricityProductionFAQClick: () -> Unit,
    val onGreenElectricityContentButtonClick: () -> Unit,
    val onGreenElectricityDetailsButtonClick: () -> Unit,
    val onRetryGraphClicked: () -> Unit,
    val featureFlags: FeatureToggles,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The named arguments must stay in the callee's parameter order. Kotlin only allows the
        // positional Composer and flag arguments after them if every named argument sits in its
        // own position, so reordering them here breaks compilation. Only changed gets its lowest
        // bit set before it goes through a_2.o. changed1 goes through a_2.o as stored, and
        // defaults is passed directly.
        NormalEnergyUsageDetailsContent(
            graphPeriods = graphPeriods,
            comparison = comparison,
            onPeriodSelected = onPeriodSelected,
            onItemSelected = onItemSelected,
            enabled = enabled,
            onTypeClick = onTypeClick,
            onCostsClick = onCostsClick,
            onFAQClick = onFAQClick,
            onElectricityProductionFAQClick = onElectricityProductionFAQClick,
            onGreenElectricityContentButtonClick = onGreenElectricityContentButtonClick,
            onGreenElectricityDetailsButtonClick = onGreenElectricityDetailsButtonClick,
            onRetryGraphClicked = onRetryGraphClicked,
            featureFlags = featureFlags,
            modifier = modifier,
            p1,
            a_2.o(changed or 0x00000001),
            a_2.o(changed1),
            defaults,
        )
    }
}
