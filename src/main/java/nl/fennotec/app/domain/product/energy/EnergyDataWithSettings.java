/*
 * Pairs an EnergyProductSource with a LoadingState, both fixed at construction. Neither is
 * checked, so nulls are stored as passed.
 */
package nl.fennotec.app.domain.product.energy;

import energydata.EnergyProductSource;

import nl.fennotec.app.domain.generic.LoadingState;

public final class EnergyDataWithSettings {
    public final EnergyProductSource source;
    public final LoadingState settings;

    public EnergyDataWithSettings(EnergyProductSource source, LoadingState settings) {
        this.source = source;
        this.settings = settings;
    }
}
