package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import zt.EnergyUsageBarChartUIModel

// The usage details' composables as their compiled (lowered) restart lambdas call them: with the
// composer and its changed flags.

/** The total of [type] in the bar chart's period under the graph ([UsageSummaryItem]). */
fun FixedLegendSection(
    scope: ColumnScope,
    type: EnergyUsageTypeUIModel,
    barChart: EnergyUsageBarChartUIModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { UsageSummaryItem(scope, type, barChart) }
