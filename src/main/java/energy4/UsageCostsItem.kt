/*
 * Stores a date's actual electricity and gas costs plus the expected total, and gives UsageItem
 * the range across them.
 */
package energy4

import androidx.compose.animation.core.u_2

import java.math.BigDecimal

import org.joda.time.LocalDate

data class UsageCostsItem(
    override val date: LocalDate,
    val actualLanteRia: BigDecimal,
    val actualGasCosts: BigDecimal,
    val expectedTotalCosts: BigDecimal,
) : UsageItem {
    /** The energy and gas costs under the names the insight view model reads them by. */
    val electricityCosts get() = actualLanteRia
    val gasCosts get() = actualGasCosts
    override val hasAmount = !u_2.h(actualLanteRia) || !u_2.h(actualGasCosts)
    /**
     * Compares each cost, their sum and the expected total: costs 3 and 5 with expected 7 give 8.
     */
    override val maxAmount =
        actualLanteRia
            .max(actualGasCosts)
            .max(actualLanteRia + actualGasCosts)
            .max(expectedTotalCosts)
    /**
     * Uses the same four values: costs 3 and 5 with expected 7 give 3.
     */
    override val minAmount =
        actualLanteRia
            .min(actualGasCosts)
            .min(actualLanteRia + actualGasCosts)
            .min(expectedTotalCosts)

}
