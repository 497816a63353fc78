package app.format

/** This amount of cents as the app shows money ([CurrencyFormatter.formatCents]). */
fun Long.formatCents(): String = CurrencyFormatter.formatCents(this)
