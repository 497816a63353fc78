/*
 * A dated single amount as a UsageItem, reporting that same amount as both maximum and minimum.
 */
package energy4

import androidx.compose.animation.core.u_2

import java.math.BigDecimal

import org.joda.time.LocalDate

data class MelreRoUsageItem(
    override val date: LocalDate,
    val amount: BigDecimal,
) : UsageItem {
    override val hasAmount = !u_2.h(amount)
    override val maxAmount = amount
    override val minAmount = amount
}
