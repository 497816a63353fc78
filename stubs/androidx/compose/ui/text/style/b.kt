// Stand-in for the minified amount helper's extension form: hands on to b_2.
package androidx.compose.ui.text.style

import java.math.BigDecimal

/** This amount in whole units in the app's locale, such as "1.234". */
fun BigDecimal.b(): String = b_2.b(this)
