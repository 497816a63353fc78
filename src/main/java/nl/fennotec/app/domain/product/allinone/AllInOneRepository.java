package nl.fennotec.app.domain.product.allinone;

import gateway.DeeplinkGateway;
import kotlin.coroutines.Continuation;

/**
 * Fetches the customer number through the deeplink gateway.
 */
public final class AllInOneRepository {
    public final DeeplinkGateway source;

    public AllInOneRepository(DeeplinkGateway deeplinkGateway) {
        this.source = deeplinkGateway;
    }

    /**
     * Suspending call; the result goes back through the continuation.
     */
    public final Object getCustomerNumber(Continuation<? super String> continuation) {
        return this.source.fetchCustomerNumber(continuation);
    }
}
