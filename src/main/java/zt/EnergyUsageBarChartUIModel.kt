/*
 * Bundles a chart's total text, its date, an interpolation flag, an optional graph model and a
 * required indicator state.
 */
package zt

import app.dashboard.graph.IndicatorState
import app.dashboard.graph.UsageTariffGraphUIModel

data class EnergyUsageBarChartUIModel(
    val total: String,
    val totalDate: String,
    val totalIsInterpolated: Boolean,
    val graphUIModel: UsageTariffGraphUIModel?,
    val graphEnergyUsageState: IndicatorState,
)
