/*
 * Carries costs as preformatted strings; the three energy figures and periodicCosts may be null,
 * with periodicCosts defaulting to null.
 */
package app.lanteria.model

data class LanteRiaUIModel(
    val totalCosts: String,
    val totalIsInterpolated: Boolean,
    val electricityConsumption: String?,
    val electricityProduction: String?,
    val gasConsumption: String?,
    val periodicCosts: String? = null
)
