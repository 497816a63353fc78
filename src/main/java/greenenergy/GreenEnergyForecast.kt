/*
 * Gson model of one forecast day, built from Period for time ranges, per-slot shares and day
 * totals.
 */
package greenenergy

import json.JsonKey
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * One day of the green energy forecast: the whole period, the greenest part of it, the solar and
 * wind share per time slot, and the day's totals.
 */
data class GreenEnergyForecast(
    @JsonKey("period") val period: Period,
    @JsonKey("greenPeriod") val greenPeriod: Period,
    @JsonKey("forecasts") val forecasts: List<Forecast>,
    @JsonKey("totals") val totals: Totals,
) {
    /**
     * A start and end time; used for the day, its green part and each slot.
     */
    data class Period(
        @JsonKey("start") val start: DateTime,
        @JsonKey("end") val end: DateTime,
    )

    /**
     * One time slot's solar and wind percentage.
     */
    data class Forecast(
        @JsonKey("period") val period: Period,
        @JsonKey("solarPercentage") val solarPercentage: BigDecimal,
        @JsonKey("windPercentage") val windPercentage: BigDecimal,
    )

    /**
     * The day's totals: overall, solar and wind.
     */
    data class Totals(
        @JsonKey("total") val total: BigDecimal,
        @JsonKey("solarTotal") val solarTotal: BigDecimal,
        @JsonKey("windTotal") val windTotal: BigDecimal,
    )
}
