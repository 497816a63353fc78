package dashboard

/**
 * One usage figure of the month on the dashboard's monthly performance card: the usage so far
 * ([progress]) against the expected usage ([max]), whole kWh or m³.
 */
data class MonthlyPerformanceViewModel(
    val progress: Int,
    val max: Int,
    val isExceeded: Boolean,
)
