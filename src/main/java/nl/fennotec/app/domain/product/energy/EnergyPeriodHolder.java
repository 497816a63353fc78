/*
 * Stores an EnergyProductSource in a final field, set only by the constructor and not
 * null-checked.
 */
package nl.fennotec.app.domain.product.energy;

import energydata.EnergyProductSource;

public final class EnergyPeriodHolder {
    public final EnergyProductSource source;

    public EnergyPeriodHolder(EnergyProductSource source) {
        this.source = source;
    }
}
