/*
 * Exposes the OS-version force-update screen as a shared ComposableLambdaImpl that wraps
 * ForceUpdateContent.INSTANCE. It is built once, when the class is initialized.
 */
package nl.fennotec.app.generic.bouncer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BouncerContent {
    public static final ComposableLambdaImpl forceUpdateContent;

    static {
        ForceUpdateContent block = ForceUpdateContent.INSTANCE;
        Object composableLambdas = androidx.compose.runtime.internal.a_2.a;
        forceUpdateContent = new ComposableLambdaImpl(-1374507831, false, block);
    }
}
