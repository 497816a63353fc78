package formatting

import app.format.formatCents

/** An amount of cents as a euro amount, such as "€ 12,50". */
fun Long.formatAmount(): String = formatCents()
