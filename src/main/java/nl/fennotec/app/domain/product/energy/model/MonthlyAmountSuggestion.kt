/*
 * Holds the advance amount figures in cents, so 85.00 euros is 8500, and exposes some of them
 * under a second set of names.
 */
package nl.fennotec.app.domain.product.energy.model

import org.joda.time.LocalDate
import java.math.BigDecimal

/**
 * The current monthly advance amount of an energy contract, its allowed range and the advised
 * amount; amounts are in cents.
 */
data class MonthlyAmountSuggestion(
    val minimumAdvanceInCents: Long,
    val maximumAdvanceInCents: Long,
    val currentAdvanceInCents: Long,
    val advisedAdvanceInCents: Long?,
    val shouldShowAdvice: Boolean,
    val adviseDirection: AdviseDirection?,
    val dateAdvisoryAmountCalculated: LocalDate?,
    val endDateSettlementPeriod: LocalDate?,
    val remainingNumberOfAdvanceInvoices: Int?,
    val totalExpectedUsageGas: BigDecimal?,
    val totalExpectedUsageElec: BigDecimal?,
) {
    // The names the monthly amount screen's mapper reads.
    val minAmount get() = minimumAdvanceInCents
    /**
     * The short names are getters over constructor properties, so copy, equals and hashCode only
     * see the long names.
     */
    val maxAmount get() = maximumAdvanceInCents
    val currentAmount get() = currentAdvanceInCents
    /**
     * Nullable like advisedAdvanceInCents, so callers must handle a missing advice.
     */
    val suggestedAmount get() = advisedAdvanceInCents
    val hasAdvice get() = shouldShowAdvice

    /**
     * The direction of the advice; adviseDirection is null when none is given.
     */
    enum class AdviseDirection {
        AdvisedToLower,
        AdvisedToRaise,
        AdvisedToKeep,
    }
}
