/*
 * Wraps one DeeplinkGateway, stored once by the constructor in a public final field.
 */
package bundle;

import deeplink.DeeplinkGateway;

public final class GatewayWrapperC {
    public final DeeplinkGateway wrapped;
    public GatewayWrapperC(DeeplinkGateway deeplinkGateway) {
        this.wrapped = deeplinkGateway;
    }
}
