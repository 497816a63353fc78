/*
 * Wraps one EnergyConfig in a final field set only at construction.
 */
package app.di;

import settings.EnergyConfig;

public final class WriterHolder {

    public final EnergyConfig value;

    public WriterHolder(EnergyConfig energyConfig) {
        this.value = energyConfig;
    }
}
