/*
 * Carries one money amount as separate net, VAT and gross BigDecimal values.
 */
package app.energy3

import java.math.BigDecimal

data class TaxedAmountResponse(
    @ff.b_2("amountNet")
    val amountNet: BigDecimal,

    @ff.b_2("amountVat")
    val amountVat: BigDecimal,

    @ff.b_2("amountGross")
    val amountGross: BigDecimal
)
