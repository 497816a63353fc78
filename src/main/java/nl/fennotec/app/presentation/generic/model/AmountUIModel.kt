/*
 * Holds an amount in cents together with its currency-formatted text, fixed once at construction.
 * Equality and hashing use both the text and the cents, so equal cents formatted with different
 * decimal or sign options are not equal.
 */
package nl.fennotec.app.presentation.generic.model

import app.format.CurrencyFormatter
import java.io.Serializable

class AmountUIModel(
    private val amountCents: Long,
    showDecimals: Boolean = true,
    negative: Boolean = false
) : Serializable {

    /**
     * showDecimals and negative are not stored, so they only shape this text and cannot be read
     * back later.
     */
    val text = CurrencyFormatter.formatCents(amountCents, showDecimals, negative)

    /** The formatted amount, as the invoice rows show it. */
    fun format() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountUIModel) return false

        if (text != other.text) return false
        if (amountCents != other.amountCents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + amountCents.hashCode()
        return result
    }

    override fun toString(): String {
        return "AmountUIModel(text=$text, amountCents=$amountCents)"
    }
}
