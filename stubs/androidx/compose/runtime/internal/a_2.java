// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime.internal:
// the runtime's ComposableLambda.kt (rememberComposableLambda and its lambda key object).
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    /** The key object of composable lambdas. */
    public static final Object a = new Object();

    /** rememberComposableLambda(key, tracked = true, block): the remembered composable lambda. */
    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> c(int key, Object block, Composer composer) {
        // 54: key and tracked are static arguments.
        return (Function2<Composer, Integer, Unit>) (Function2<?, ?, ?>) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
