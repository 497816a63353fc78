/*
 * A day's green-energy forecast: start and end, a green window, interval items, and total, solar
 * and wind sums.
 */
package app.green

import org.joda.time.DateTime
import java.math.BigDecimal

data class GreenEnergyDayForecast(
    val start: DateTime,
    val end: DateTime,
    val greenStart: DateTime,
    val greenEnd: DateTime,
    val items: List<GreenEnergyForecastItem>,
    val total: BigDecimal,
    val solarTotal: BigDecimal,
    val windTotal: BigDecimal,
)
