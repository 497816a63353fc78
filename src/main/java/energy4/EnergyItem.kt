/*
 * Holds one date's off-peak, normal, actual and expected usage amounts as a UsageItem.
 */
package energy4

import androidx.compose.animation.core.u_2

import java.math.BigDecimal

import org.joda.time.LocalDate

data class EnergyItem(
    override val date: LocalDate,
    val offPeakAmount: BigDecimal,
    val normalAmount: BigDecimal,
    val actualAmount: BigDecimal,
    val expectedAmount: BigDecimal,
) : UsageItem {
    override val hasAmount = !u_2.h(actualAmount)
    /**
     * Actual 12 and expected 10 give max 12 and min 10; the off-peak and normal amounts play no
     * part.
     */
    override val maxAmount = actualAmount.max(expectedAmount)
    override val minAmount = actualAmount.min(expectedAmount)
}
