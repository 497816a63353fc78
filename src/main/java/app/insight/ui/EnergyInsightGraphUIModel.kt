package app.insight.ui

import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

/**
 * UI model for a single energy insight graph, which includes:
 * - y axis ticks
 * - x axis items
 * - which item should be selected by default
 */
data class EnergyInsightGraphUIModel(
    val insightType: EnergyInsightType,
    val yTicks: cl.b_2<EnergyInsightYTickUIModel>,
    val defaultItemSelection: InsightItem?,
    val itemToScrollTo: InsightItem? = null,
    val lastUpdatedDate: String?,
    val hasMelreRo: Boolean,

    /**
     * Graph items for the x axis.
     * Energy items can have a price cap item embedded in them.
     */
    val energyXAxisItems: cl.b_2<EnergyItemUIModel>? = null,
    val costsXAxisItems: cl.b_2<UsageCostsItem>? = null,
)
