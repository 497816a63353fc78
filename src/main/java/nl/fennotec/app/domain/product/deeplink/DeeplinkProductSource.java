package nl.fennotec.app.domain.product.deeplink;

import deeplink.DeeplinkGateway;

/**
 * Holds the DeeplinkGateway used as the product API.
 */
public final class DeeplinkProductSource {

    public final DeeplinkGateway api;

    public DeeplinkProductSource(DeeplinkGateway deeplinkGateway) {
        this.api = deeplinkGateway;
    }

    /** The gateway, under the name the edit password screen's view model reads it by. */
    public final DeeplinkGateway getRepository() {
        return api;
    }
}
