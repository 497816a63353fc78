/*
 * Wraps a euro amount in BigDecimal for exact decimal arithmetic.
 */
package nl.fennotec.app.domain.generic

import java.math.BigDecimal

/** An amount of money in euros. */
data class MoneyAmount(val amount: BigDecimal) {
    companion object {
        /**
         * valueOf uses the double's shortest string form, so 0.1 stays 0.1.
         */
        fun fromDouble(value: Double) = MoneyAmount(BigDecimal.valueOf(value))
    }
}
