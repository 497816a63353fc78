/*
 * Wraps one EnergyProductSource, set once in the constructor and exposed as a public final field.
 */
package nl.fennotec.app.domain.product.energy;

import energydata.EnergyProductSource;

public final class EnergyBillHolder {
    public final EnergyProductSource source;

    public EnergyBillHolder(EnergyProductSource source) {
        this.source = source;
    }
}
