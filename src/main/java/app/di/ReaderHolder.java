/*
 * Wraps one EnergyConfig in a final field set only at construction.
 */
package app.di;

import settings.EnergyConfig;

public final class ReaderHolder {


    public final EnergyConfig value;

    public ReaderHolder(EnergyConfig energyConfig) {
        this.value = energyConfig;
    }
}
