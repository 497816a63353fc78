package nl.fennotec.app.domain.product.allinone;

import deeplink.DeeplinkGateway;
import kotlin.coroutines.Continuation;

/**
 * Fetches the portal's All-in-1 order page (an autologin link) through the deeplink gateway.
 */
public final class AllInOneRepository {
    public final DeeplinkGateway source;

    public AllInOneRepository(DeeplinkGateway deeplinkGateway) {
        this.source = deeplinkGateway;
    }

    /**
     * Suspending call; the result goes back through the continuation.
     */
    public final Object getOrderDeeplink(Continuation<? super String> continuation) {
        return this.source.fetchAllInOneDeeplink(continuation);
    }
}
