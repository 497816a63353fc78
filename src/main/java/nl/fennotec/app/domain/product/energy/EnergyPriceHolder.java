/*
 * Holds one EnergyProductSource as the final source field, fixed for the life of the object.
 */
package nl.fennotec.app.domain.product.energy;

import energydata.EnergyProductSource;

public final class EnergyPriceHolder {
    public final EnergyProductSource source;

    public EnergyPriceHolder(EnergyProductSource source) {
        this.source = source;
    }
}
