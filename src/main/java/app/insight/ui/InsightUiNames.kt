/*
 * Gives the energy insight UI model classes names spelled "Ui"; each alias is the same type, so
 * values pass between both names without any conversion.
 */
package app.insight.ui

// The names the energy insight's callers use for its UI models.
typealias EnergyInsightGraphUiModel = EnergyInsightGraphUIModel
typealias EnergyInsightUiModel = EnergyInsightUIModel
typealias EnergyItemUiModel = EnergyItemUIModel
typealias GroupedTimeUiModel = GroupedTimeUIModel
typealias EnergyInsightXLabelUiModel = EnergyInsightXLabelUIModel
typealias EnergyInsightYTickUiModel = EnergyInsightYTickUIModel
typealias RangeItem = st.RangeItemUIModel
typealias UsageCostsItem = st.UsageCostsItemUIModel
typealias EnergyInsightDetailsUiModel = EnergyInsightDetailsUIModel
/**
 * EnergyInsightDetailItem and InsightDetailsItem both name st.InsightDetailsItemUIModel.
 */
typealias EnergyInsightDetailItem = st.InsightDetailsItemUIModel
typealias InsightDetailsItem = st.InsightDetailsItemUIModel
typealias InsightDetailsSection = st.InsightDetailsSectionUIModel
