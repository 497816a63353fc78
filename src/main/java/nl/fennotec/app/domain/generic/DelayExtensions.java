package nl.fennotec.app.domain.generic;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.u_2;

public final class DelayExtensions {

    // Wraps the action in a flow that repeats it with a delay of 5000 ms.
    public static final u_2 repeatWithDelay(Function1 action) {
        // The 5000L is the pause in milliseconds between repeats.
        return new u_2<>(new DelayExtensionKt$repeatWithDelay$1(action, 5000L, null));
    }
}
