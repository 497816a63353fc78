/*
 * Keeps a UsageCostRepository in the final usageCostsRepository field. It is assigned once at
 * construction and not null-checked.
 */
package nl.fennotec.app.domain.product.energy.usagecosts;

import nl.fennotec.app.domain.product.ObserveProducts;

import repository.UsageCostRepository;

public final class UsageCostsHolder {
    public final UsageCostRepository usageCostsRepository;

    public UsageCostsHolder(ObserveProducts productRepository, UsageCostRepository usageCostsRepository) {
        this.usageCostsRepository = usageCostsRepository;
    }
}
