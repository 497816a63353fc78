/*
 * Bundles a GetTelnoRaState and an ObserveProducts repository into final fields, both set in the
 * constructor. The class only stores them and adds no behavior of its own.
 */
package nl.fennotec.app.domain.product.energy.free;

import nl.fennotec.app.domain.product.ObserveProducts;

public final class TelnoRaStateProvider {
    public final GetTelnoRaState getTelnoRaState;
    public final ObserveProducts productRepository;

    public TelnoRaStateProvider(GetTelnoRaState getTelnoRaState, ObserveProducts productRepository) {
        this.getTelnoRaState = getTelnoRaState;
        this.productRepository = productRepository;
    }
}
