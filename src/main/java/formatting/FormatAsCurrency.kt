package formatting

import app.format.CurrencyFormatter
import nl.fennotec.app.domain.generic.MoneyAmount

/** The amount in euros with two decimals in the app's locale, such as "€ 12,50". */
fun MoneyAmount.formatAsCurrency(): String = CurrencyFormatter.formatCurrency(amount, 2, 2)
