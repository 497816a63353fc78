/*
 * Holds one DeeplinkGateway in a public final field, set once at construction.
 */
package bundle;

import deeplink.DeeplinkGateway;

public final class GatewayWrapperA {
    public final DeeplinkGateway wrapped;
    public GatewayWrapperA(DeeplinkGateway deeplinkGateway) {
        this.wrapped = deeplinkGateway;
    }
}
