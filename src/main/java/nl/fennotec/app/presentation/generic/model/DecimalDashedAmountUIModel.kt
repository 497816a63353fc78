/*
 * Formats an amount in cents as a euro string in the default locale, replacing a zero fraction
 * with a dash, so 12,00 shows as 12,-. Only the text takes part in equality and hashing, so any
 * two amounts that format alike are equal.
 */
package nl.fennotec.app.presentation.generic.model

import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DecimalDashedAmountUIModel constructor(
    amountCents: Long
) : Serializable {
    val text: String

    init {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("EUR") }
        val formatted = formatter.format(amountCents / 100.0)

        val decimalSeparator = (NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat).decimalFormatSymbols.decimalSeparator
        // The separator comes from the plain number format of the same locale. With a comma
        // separator, 1200 cents formats to text ending in 12,00 and becomes 12,-, while 1250 cents
        // keeps 12,50.
        text = formatted.replace("${decimalSeparator}00", "$decimalSeparator-")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecimalDashedAmountUIModel) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "DecimalDashedAmountUIModel(text=$text)"
    }
}
