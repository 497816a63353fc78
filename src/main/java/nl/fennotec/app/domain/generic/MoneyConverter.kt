/*
 * Converts currency amounts between main units and hundredths, rounding half-up to whole minor
 * units, so 12.345 becomes 1234.5 and then 1235.
 */
package nl.fennotec.app.domain.generic

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyConverter {

    fun toMinorUnits(mainUnits: Double): Long {
        val decimalValue = mainUnits.toBigDecimal()
        return roundToMinorUnits(decimalValue)
    }

    fun roundToMinorUnits(mainUnits: BigDecimal): Long {
        return toMinorUnitsScaled(mainUnits).setScale(0, RoundingMode.HALF_UP).toLong()
    }

    fun toMinorUnitsScaled(mainUnits: BigDecimal): BigDecimal {
        // Multiplying by 100.0 adds a decimal place, which stripTrailingZeros removes again, so
        // 12.5 gives 1.25E+3 rather than 1250.00.
        return mainUnits.multiply(100.0.toBigDecimal()).stripTrailingZeros()
    }

    /** The full currency amount of [cents]: 1250 becomes 12.5. */
    fun formatCentsToAmount(cents: BigDecimal): BigDecimal {
        return cents.movePointLeft(2)
    }
}
