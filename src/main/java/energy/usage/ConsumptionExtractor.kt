/*
 * Maps one month's entry of the monthly usage response to an actual-and-expected
 * EnergyMonthlyItem, or to null so callers can drop incomplete months.
 */
package energy.usage

import energy4.EnergyMonthlyItem

/**
 * Turns one month's figures of the monthly usage response into the month's actual and expected
 * usage; null when either figure is missing.
 */
class ConsumptionExtractor : (EnergyMonthlyUsageResponse.MonthlyUsage) -> EnergyMonthlyItem? {
    /**
     * Double.toBigDecimal goes through the decimal string, so 120.5 and 130.0 become exactly 120.5
     * and 130.0; one null figure gives null.
     */
    override fun invoke(usage: EnergyMonthlyUsageResponse.MonthlyUsage): EnergyMonthlyItem? {
        val actual = usage.actualUsage ?: return null
        val expected = usage.expectedUsage ?: return null
        return EnergyMonthlyItem(actual.toBigDecimal(), expected.toBigDecimal())
    }
}

/** The electricity production month's figures, taken as [ConsumptionExtractor] takes them. */
typealias ProductionOrDispatchFunction = ConsumptionExtractor

/** The gas consumption month's figures, taken as [ConsumptionExtractor] takes them. */
typealias ConsumptionOrDispatchFunction = ConsumptionExtractor
