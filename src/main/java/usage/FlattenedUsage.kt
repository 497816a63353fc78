package usage

import app.energy3.ActualUsageResponse
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Structure holding a list of usage responses for a particular type on a particular date.
 */
data class FlattenedUsage(
        val productType: String,
        val date: LocalDate,
        val expectedTotalUsage: BigDecimal,
        val expectedTotalProduction: BigDecimal,
        val usages: List<ActualUsageResponse>
)
