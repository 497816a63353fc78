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
}
