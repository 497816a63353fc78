/*
 * Converts the Gson-parsed invoice list into ProductInvoices, giving each invoice the identifier's
 * product id and keeping the whole identifier with the list; an empty list yields no invoices.
 */
package allinone.response

import com.google.gson.annotations.SerializedName
import app.invoice.ProductInvoices
import nl.fennotec.app.domain.product.model.ProductIdentifier

data class AllInOneInvoicesResponse(
    @SerializedName("invoices") private val invoices: List<AllInOneInvoiceResponse>,
) {
    fun toDomain(productIdentifier: ProductIdentifier) = ProductInvoices(
        invoices = invoices.map { it.toDomain(productIdentifier.productId) },
        productIdentifier = productIdentifier,
    )
}
