package energy.forecast.ui

/**
 * Totals shown for the whole forecast, already formatted as strings.
 */
data class EnergyForecastOverviewUIModel(
    val total: String,
    val solar: String,
    val wind: String
)
