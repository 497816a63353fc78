/*
 * Wraps one InvoiceRepository in a public final field set by the constructor.
 */
package nl.fennotec.app.domain.product.invoice;

import invoicedata.InvoiceRepository;

public final class InvoiceHolder {
    public final InvoiceRepository invoiceRepository;

    public InvoiceHolder(InvoiceRepository invoiceRepository) {
        this.invoiceRepository = invoiceRepository;
    }
}
