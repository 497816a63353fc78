/*
 * Holds a title paired with the cost figures shown for one bar.
 */
package app.lanteria.model

data class LanteRiaBarOverviewUIModel(
    val title: String,
    val costs: LanteRiaUIModel,
)
