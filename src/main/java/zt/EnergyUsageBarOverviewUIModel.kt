/*
 * Summarises one bar for an overview by title, usage type, amount text and interpolation flag.
 */
package zt

import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

data class EnergyUsageBarOverviewUIModel(
    val title: String,
    val energyUsageTypeUIModel: EnergyUsageTypeUIModel,
    val amount: String,
    val isInterpolated: Boolean,
)
