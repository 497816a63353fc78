/*
 * Stores the DeeplinkGateway passed to its constructor in a public final field.
 */
package bundle;

import deeplink.DeeplinkGateway;

public final class GatewayWrapperD {
    public final DeeplinkGateway wrapped;
    public GatewayWrapperD(DeeplinkGateway deeplinkGateway) {
        this.wrapped = deeplinkGateway;
    }
}
