/*
 * Holds the deeplink gateway handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.product.deeplink;

import deeplink.DeeplinkGateway;

public final class DeeplinkProductRouter {

    public final DeeplinkGateway api;

    public DeeplinkProductRouter(DeeplinkGateway deeplinkGateway) {
        this.api = deeplinkGateway;
    }
}
