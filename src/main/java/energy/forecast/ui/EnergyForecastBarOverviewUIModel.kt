package energy.forecast.ui

/**
 * Per-bar values shown with a selected forecast bar, already formatted as strings.
 */
data class EnergyForecastBarOverviewUIModel(
    val title: String,
    val totalPercentage: String,
    val solarPercentage: String,
    val windPercentage: String
)

/** A bar's overview under the names the forecaster's view model gives it: the hours, the green (total), solar and wind shares. */
fun GreenEnergyForecastBarOverviewUIModel(time: String, green: String, orange: String, blue: String) =
    EnergyForecastBarOverviewUIModel(title = time, totalPercentage = green, solarPercentage = orange, windPercentage = blue)
