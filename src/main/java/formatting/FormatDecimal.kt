/*
 * Builds a new NumberFormat on every call.
 */
package formatting

import app.locale.LocaleUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/** [value] with exactly [decimals] decimals in the app's locale, such as "0,280". */
fun formatDecimal(value: BigDecimal, decimals: Int): String =
    NumberFormat.getNumberInstance(LocaleUtil.locale).apply {
        // Equal bounds pad and cut: with 3 decimals, 1.5 gives 1,500 and 0.2755 rounds up to
        // 0,276.
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
        roundingMode = RoundingMode.HALF_UP
    }.format(value)
