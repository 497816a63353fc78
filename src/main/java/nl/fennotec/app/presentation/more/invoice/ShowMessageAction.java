/*
 * A Function1 that casts its argument to InvoiceView, calls showMessage with the string captured
 * at construction, and returns Unit.
 */
package nl.fennotec.app.presentation.more.invoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMessageAction implements Function1 {
    public final String message;

    public ShowMessageAction(String str) {
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ((InvoiceView) obj).showMessage(this.message);
        return Unit.INSTANCE;
    }
}
