/*
 * Builds two shared ComposableLambdaImpl objects once, in the class's static initialiser.
 * contentOne wraps the three-argument SkippableEmptyContent and contentTwo wraps the two-argument
 * EmptyContent.
 */
package nl.fennotec.app.generic.compose.composable;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons2 {
    public static final ComposableLambdaImpl contentOne;
    public static final ComposableLambdaImpl contentTwo;

    static {
        SkippableEmptyContent skippableContent = SkippableEmptyContent.INSTANCE;
        // Reading this field makes sure the internal lambda class is initialised
        Object lambdaDefaults = androidx.compose.runtime.internal.a_2.a;
        // Each wrapper gets its own fixed int key and false as the tracked flag. Both wrapped
        // blocks are singletons, so every reader of these fields shares them.
        contentOne = new ComposableLambdaImpl(-1553992075, false, skippableContent);
        EmptyContent emptyContent = EmptyContent.INSTANCE;
        contentTwo = new ComposableLambdaImpl(-944159526, false, emptyContent);
    }
}
