/*
 * Supplies a new LinkWebViewClient each time it is invoked as a no-argument Kotlin function, so
 * every caller gets its own client.
 */
package nl.fennotec.app.deeplink;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import webview.LinkWebViewClient;

public final class DeeplinkLandingViewModelFactory implements Function0 {
    @Override
    public final Object invoke() {
        KProperty<Object>[] delegatedProperties = DeeplinkLandingActivity.DELEGATED_PROPERTIES;
        return new LinkWebViewClient();
    }
}
