/*
 * Holds the energy config handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.news;

import settings.EnergyConfig;

public final class NewsSource {

    public final EnergyConfig api;

    public NewsSource(EnergyConfig energyConfig) {
        this.api = energyConfig;
    }
}
