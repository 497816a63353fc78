/*
 * Holds one product type's costs on a date, with actual optional and expected required.
 */
package usage

import app.energy3.CostPeriodResponse
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Structure holding costs for certain product type on a given date
 */
data class FlattenedUsageCost(
        val productType: String,
        val date: LocalDate,
        val actual: BigDecimal?,
        val expected: BigDecimal

) {
    /**
     * Parses each amount's printed form, so a value printing as 12.50 becomes BigDecimal 12.50
     * with scale 2; a null actual stays null.
     */
    constructor(costPeriodResponse: CostPeriodResponse, productType: String) : this (
            productType,
            costPeriodResponse.date,
            costPeriodResponse.actual?.let { BigDecimal(it.toString()) },
            BigDecimal(costPeriodResponse.expected.toString())
    )
}
