/*
 * Holds a RenewalRepository alongside an ObserveProducts instance in two final fields. Both are
 * assigned once in the constructor, with no null checks.
 */
package nl.fennotec.app.domain.renewal;

import nl.fennotec.app.domain.product.ObserveProducts;

import renewaldata.RenewalRepository;

public final class RenewalStatusProvider {
    public final RenewalRepository renewalRepository;
    public final ObserveProducts productRepository;

    public RenewalStatusProvider(RenewalRepository renewalRepository, ObserveProducts productRepository) {
        this.renewalRepository = renewalRepository;
        this.productRepository = productRepository;
    }
}
