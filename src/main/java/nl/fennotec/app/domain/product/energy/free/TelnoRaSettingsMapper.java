/*
 * Holds an EnergyConfig from the settings package, unlike EnergySettingsMapper, which uses
 * config.EnergyConfig.
 */
package nl.fennotec.app.domain.product.energy.free;

import settings.EnergyConfig;

public final class TelnoRaSettingsMapper {
    public final EnergyConfig source;

    public TelnoRaSettingsMapper(EnergyConfig source) {
        this.source = source;
    }
}
