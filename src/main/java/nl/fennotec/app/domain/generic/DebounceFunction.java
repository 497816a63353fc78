/*
 * Adapts a DebouncedAction to java.util.function.Function: apply passes its argument to the
 * action's invoke and returns that result.
 */
package nl.fennotec.app.domain.generic;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class DebounceFunction implements Function {
    public final Function1 action;

    public DebounceFunction(DebouncedAction debouncedAction) {
        this.action = debouncedAction;
    }

    @Override
    public final Object apply(Object obj) {
        return this.action.invoke(obj);
    }
}
