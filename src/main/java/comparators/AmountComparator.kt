/*
 * Reverses BigDecimal's order; compareTo ignores scale, so 2.0 and 2.00 compare equal.
 */
package comparators

import java.math.BigDecimal

/** Orders amounts from high to low, so the lowest amounts come last. */
object AmountComparator : Comparator<BigDecimal> {
    override fun compare(first: BigDecimal, second: BigDecimal): Int = second.compareTo(first)
}
