/*
 * Bundles the product observer and the invoice repository so callers can reach both through one
 * object. Both fields are final and set only by the constructor.
 */
package nl.fennotec.app.domain.product.invoice;

import invoicedata.InvoiceRepository;

import nl.fennotec.app.domain.product.ObserveProducts;

public final class InvoiceProvider {
    public final ObserveProducts productRepository;
    public final InvoiceRepository invoiceRepository;

    public InvoiceProvider(ObserveProducts productRepository, InvoiceRepository invoiceRepository) {
        this.productRepository = productRepository;
        this.invoiceRepository = invoiceRepository;
    }
}
