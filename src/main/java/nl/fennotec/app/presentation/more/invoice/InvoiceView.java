/*
 * Calls the invoice screen accepts: close, open a file, show text.
 */
package nl.fennotec.app.presentation.more.invoice;

import java.io.File;

public interface InvoiceView {
    void close();

    void showInvoiceFile(File file);

    void showMessage(String str);
}
