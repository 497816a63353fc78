/*
 * Holds an EnergyRepository from the energy domain package. It is set once in the constructor and
 * read by callers through the final source field.
 */
package nl.fennotec.app.domain.product.energy;

import nl.fennotec.app.domain.energy.EnergyRepository;

import nl.fennotec.app.domain.product.ObserveProducts;

public final class EnergyCostHolder {
    public final EnergyRepository source;

    public EnergyCostHolder(ObserveProducts productRepository, EnergyRepository source) {
        this.source = source;
    }
}
