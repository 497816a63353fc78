/*
 * Gson-mapped cost for one LocalDate, where actual is nullable but expected is a plain double.
 */
package app.energy3

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class CostPeriodResponse(
    @SerializedName("date") val date: LocalDate,
    @SerializedName("actual") val actual: Double?,
    @SerializedName("expected") val expected: Double
)
