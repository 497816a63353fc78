// Stand-in for an obfuscated class the app's minifier placed in kotlinx.coroutines: GlobalScope,
// for the app's Java callers.
package kotlinx.coroutines;

public final class x0_2 {
    private x0_2() {
    }

    /** GlobalScope: coroutines bound to no job, living as long as the app. */
    public static final CoroutineScope a = GlobalScope.INSTANCE;
}
