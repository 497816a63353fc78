/*
 * Wraps one EnergyConfig in a final field set only at construction.
 */
package app.di;

import settings.EnergyConfig;

public final class BindingHolder {

    public final EnergyConfig value;

    public BindingHolder(EnergyConfig energyConfig) {
        this.value = energyConfig;
    }
}
