/*
 * Adapts a nullable one-argument callback into a Function1 that takes a boxed Boolean, forwards it
 * only when a callback is present, and always returns Unit.
 */
package app.renewal.costs;

import ei.Unit;

import oi.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // Unboxing fails with a NullPointerException if invoke receives null.
        boolean checked = (Boolean) o;
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(checked);
        }
        return Unit.INSTANCE;
    }

    public final Function1 callback;

    public BooleanCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
