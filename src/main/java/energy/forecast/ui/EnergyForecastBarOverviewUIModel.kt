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
