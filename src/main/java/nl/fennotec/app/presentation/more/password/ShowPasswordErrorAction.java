/*
 * Applied to a PasswordView, shows the error message captured at construction and returns Unit;
 * the argument type is Object, so the cast decides the receiver.
 */
package nl.fennotec.app.presentation.more.password;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowPasswordErrorAction implements Function1<Object, Unit> {
    public final String message;

    public ShowPasswordErrorAction(String str) {
        this.message = str;
    }

    @Override
    public final Unit invoke(Object obj) {
        ((PasswordView) obj).showError(this.message);
        return Unit.INSTANCE;
    }
}
