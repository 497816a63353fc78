// Stand-in for an obfuscated class the app's minifier placed in package kotlin: LazyKt's
// lazy(initializer), for the app's Java callers.
package kotlin;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    /** lazy(initializer): a value computed on first access, synchronized on first computation. */
    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
