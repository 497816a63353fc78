/*
 * Builds one ComposableLambdaImpl during class initialization around the shared
 * NavHostContentLambda instance and exposes it as the static field content.
 */
package composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableContent {
    public static final ComposableLambdaImpl content;

    static {
        NavHostContentLambda instance = NavHostContentLambda.INSTANCE;
        Object obj = androidx.compose.runtime.internal.a_2.a;
        content = new ComposableLambdaImpl(-1571086857, instance, false);
    }
}
