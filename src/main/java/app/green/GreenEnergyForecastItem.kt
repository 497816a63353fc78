/*
 * One forecast interval, from start to end, with its solar and wind percentages.
 */
package app.green

import org.joda.time.DateTime
import java.math.BigDecimal

data class GreenEnergyForecastItem(
    val start: DateTime,
    val end: DateTime,
    val solarPercentage: BigDecimal,
    val windPercentage: BigDecimal,
)
