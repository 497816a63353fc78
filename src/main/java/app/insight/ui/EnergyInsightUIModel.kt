package app.insight.ui

import energy4.EnergyInsight
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

/**
 * UI model for the whole energy insight timeline.
 *
 * A state is a full representation of the energy insight including data about all possible graphs
 * which can be rendered in the view. These graphs are grouped by time ranges and types.
 *
 * @property shownType indicates which type was selected by the user
 * @property timeUnit indicates the selected time unit by the user
 * @property hasGasUsage indicates if the state has gas usage data available
 * @property hasElectricityUsage indicates if the state has electricity usage data available
 * @property hasElectricityReturn indicates if the state has electricity return data available
 * @property hasCost indicates if the state has cost data available
 * @property mappedCostsGraphs map of [EnergyInsightGraphUIModel] for each [RangeItem]
 * @property mappedElectricityReturnGraphs map of [EnergyInsightGraphUIModel] for each [RangeItem]
 * @property mappedElectricityUsageGraphs map of [EnergyInsightGraphUIModel] for each [RangeItem]
 * @property mappedGasUsageGraphs map of [EnergyInsightGraphUIModel] for each [RangeItem]
 * @property energyInsight is the energy insight data model
 */
data class EnergyInsightUIModel(
    val shownType: EnergyInsightType,
    val timeUnit: InsightTimeUnit,
    val hasGasUsage: Boolean,
    val hasElectricityUsage: Boolean,
    val hasElectricityReturn: Boolean,
    val hasCost: Boolean,
    val hasElectricityCost:Boolean,
    val hasGasCost:Boolean,
    val mappedCostsGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val mappedElectricityReturnGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val mappedElectricityUsageGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val mappedGasUsageGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val mappedElectricityUsageWithMelreRoGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val mappedGasWithMelreRoGraphs: cl.c_2<RangeItem, EnergyInsightGraphUIModel>?,
    val energyInsight: EnergyInsight
)
