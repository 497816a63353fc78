package app.format

import java.math.BigDecimal

/** This amount in euros as a price, such as "€ 12,34". */
fun BigDecimal.formulaPrice(): String = CurrencyFormatter.formatPrice(this)
