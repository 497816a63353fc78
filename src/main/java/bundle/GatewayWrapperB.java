/*
 * Keeps a single DeeplinkGateway in a public final field assigned by its constructor.
 */
package bundle;

import deeplink.DeeplinkGateway;

public final class GatewayWrapperB {
    public final DeeplinkGateway wrapped;
    public GatewayWrapperB(DeeplinkGateway deeplinkGateway) {
        this.wrapped = deeplinkGateway;
    }
}
