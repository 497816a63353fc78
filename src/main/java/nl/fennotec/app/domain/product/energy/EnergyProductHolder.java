/*
 * Wraps an ObserveProducts instance as the final productRepository field, which is assigned once
 * and never replaced.
 */
package nl.fennotec.app.domain.product.energy;

import nl.fennotec.app.domain.product.ObserveProducts;

public final class EnergyProductHolder {
    public final ObserveProducts productRepository;

    public EnergyProductHolder(ObserveProducts productRepository) {
        this.productRepository = productRepository;
    }
}
