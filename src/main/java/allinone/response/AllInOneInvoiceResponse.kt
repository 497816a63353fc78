/*
 * Parses one invoice and converts it into a domain Invoice, adding the product id that the caller
 * passes in.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.invoice.Invoice
import nl.fennotec.app.domain.generic.MoneyConverter

data class AllInOneInvoiceResponse(
    @SerializedName("id") private val id: String,
    @SerializedName("invoiceAmount") private val invoiceAmount: Double,
    @SerializedName("name") private val name: String,
) {
    /**
     * The amount arrives as a Double, and MoneyConverter turns it into minor units, so the domain
     * amount is a count of cents.
     */
    fun toDomain(productId: String) = Invoice(
        id = id,
        productId = productId,
        amountCents = MoneyConverter.toMinorUnits(invoiceAmount),
        name = name,
    )
}
