/*
 * A Function1 that, invoked with an InvoiceView, shows the file captured at construction and
 * returns Unit; any other receiver fails the cast.
 */
package nl.fennotec.app.presentation.more.invoice;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowInvoiceFileAction implements Function1 {
    public final File file;

    public ShowInvoiceFileAction(File file) {
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        ((InvoiceView) obj).showInvoiceFile(this.file);
        return Unit.INSTANCE;
    }
}
