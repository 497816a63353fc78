/*
 * Gson-mapped invoice that toModel turns into a domain Invoice, built from id, amount and name
 * plus a product id from the caller.
 */
package app.energy3

import app.invoice.Invoice
import com.google.gson.annotations.SerializedName
import nl.fennotec.app.domain.generic.MoneyConverter

data class EnergyInvoiceResponse(
    @SerializedName("id") val id: String,
    @SerializedName("number") val number: String?,
    @SerializedName("invoiceAmount") val invoiceAmount: Double,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String?,
    ) {
    /**
     * invoiceAmount passes through MoneyConverter.toMinorUnits before it reaches Invoice, and
     * productId comes from the caller, not the payload.
     */
    fun toModel(productId: String) = Invoice(
        id,
        productId,
        MoneyConverter.toMinorUnits(invoiceAmount),
        name,
    )
}
