/*
 * Gson model of a mobile subscription's invoices, mapped to the app's ProductInvoices.
 */
package invoice

import app.invoice.Invoice
import app.invoice.ProductInvoices
import json.JsonKey
import nl.fennotec.app.domain.generic.MoneyConverter
import nl.fennotec.app.domain.product.model.ProductIdentifier

/** The invoices of a mobile subscription. */
data class MobileInvoicesResponse(
    @JsonKey("invoices") val invoices: List<MobileInvoiceResponse>,
) {
    /**
     * Every invoice gets the product id of productIdentifier; the response amount becomes
     * amountCents through MoneyConverter.toMinorUnits.
     */
    fun toProductInvoices(productIdentifier: ProductIdentifier) = ProductInvoices(
        productIdentifier = productIdentifier,
        invoices = invoices.map {
            Invoice(
                id = it.id,
                productId = productIdentifier.productId,
                amountCents = MoneyConverter.toMinorUnits(it.invoiceAmount),
                name = it.name,
            )
        },
    )

    /**
     * One invoice as the response gives it, its amount a Double.
     */
    data class MobileInvoiceResponse(
        @JsonKey("id") val id: String,
        @JsonKey("invoiceAmount") val invoiceAmount: Double,
        @JsonKey("name") val name: String,
    )
}
