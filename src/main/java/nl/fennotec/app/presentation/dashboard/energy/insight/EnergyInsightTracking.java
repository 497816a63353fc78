/*
 * Reports the energy insight screen to analytics as HomeEnergyUsage. It passes the repository to
 * TrackedScreen and also keeps it in args.
 */
package nl.fennotec.app.presentation.dashboard.energy.insight;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class EnergyInsightTracking extends TrackedScreen {

    public final ConfigRepository args;

    public EnergyInsightTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    @Override
    public final Screen getScreen() {
        return Screen.HomeEnergyUsage;
    }
}
