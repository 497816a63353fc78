/*
 * Captures a scope, an action, a debouncer and one input at construction. Invoking it starts a
 * coroutine job in that scope that carries those values, and DebounceFunction wraps it for
 * java.util.function callers.
 */
package nl.fennotec.app.domain.generic;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.z_2;

public final class DebouncedAction implements Function1 {
    public final Function1 action;
    public final CoroutineDebouncer debouncer;
    public final Object input;
    public final z_2 scope;

    public DebouncedAction(z_2 scope, Function1 action, CoroutineDebouncer coroutineDebouncer, Object input) {
        this.scope = scope;
        this.action = action;
        this.debouncer = coroutineDebouncer;
        this.input = input;
    }

    // Launches the debounced call of the action with the stored input in the scope.
    @Override
    public final Object invoke(Object obj) {
        // The argument to invoke is ignored. Each launch uses the input fixed at construction, so
        // every call debounces the same value.
        return androidx.compose.foundation.i_2.c(this.scope, null, new CoroutineDebouncer$debounce$2$1$1(this.input,
            null, this.action, this.debouncer), 3);
    }
}
