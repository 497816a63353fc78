/*
 * Given a ReportMoveView, shows the error text captured at construction and returns Unit; any
 * other argument type fails the cast.
 */
package nl.fennotec.app.presentation.more.reportmove;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportMoveErrorAction implements Function1 {
    public final String message;

    public ReportMoveErrorAction(String str) {
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ReportMoveView) obj).showError(this.message);
        return Unit.INSTANCE;
    }
}
