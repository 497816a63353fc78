/*
 * Turns an EnergyConfig into a Settings model. toModel reads eight values from the held config and
 * passes them straight to the Settings constructor.
 */
package nl.fennotec.app.domain.product.energy;

import config.EnergyConfig;

import settings.Settings;

public final class EnergySettingsMapper {
    public final EnergyConfig source;

    public EnergySettingsMapper(EnergyConfig source) {
        this.source = source;
    }

    public final Settings toModel() {
        EnergyConfig config = source;
        // The arguments are positional, so their order must match the Settings constructor. Each
        // call builds a new Settings.
        return new Settings(config.supportedTariffs(), config.supportedProductTypes(), config.staticHouseCost(),
                config.facilitatesRenewal(), config.facilitatesUpdateInformation(),
                config.facilitatesFamilySharing(), config.inHouseRenewals(), config.liveReadingsVisible());
    }
}
