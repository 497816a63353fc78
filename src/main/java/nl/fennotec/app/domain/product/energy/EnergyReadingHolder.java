/*
 * Keeps one EnergyProductSource in a public final field that only the constructor sets.
 */
package nl.fennotec.app.domain.product.energy;

import energydata.EnergyProductSource;

public final class EnergyReadingHolder {
    public final EnergyProductSource source;

    public EnergyReadingHolder(EnergyProductSource source) {
        this.source = source;
    }
}
