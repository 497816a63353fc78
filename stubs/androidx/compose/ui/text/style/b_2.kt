// Stand-in for an amount helper that the app's minifier placed in this Compose package (Compose has
// no such class): a usage amount as the screens print it.
package androidx.compose.ui.text.style

import formatting.formatDecimal
import java.math.BigDecimal

object b_2 {
    /** [amount] in whole units in the app's locale, such as "1.234". */
    @JvmStatic
    fun b(amount: BigDecimal): String = formatDecimal(amount, 0)
}
