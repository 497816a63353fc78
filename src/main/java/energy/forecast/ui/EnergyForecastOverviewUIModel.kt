package energy.forecast.ui

/**
 * Totals shown for the whole forecast, already formatted as strings.
 */
data class EnergyForecastOverviewUIModel(
    val total: String,
    val solar: String,
    val wind: String
)

/** The day's totals under the names the forecaster's view model gives them: the total, solar and wind shares. */
fun GreenEnergyForecastOverviewUIModel(time: String, green: String, orange: String) =
    EnergyForecastOverviewUIModel(total = time, solar = green, wind = orange)
