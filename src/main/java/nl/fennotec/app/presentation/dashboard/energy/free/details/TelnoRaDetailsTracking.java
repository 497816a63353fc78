/*
 * Reports the TelnoRa details screen to analytics. It hands the repository to TrackedScreen and
 * also keeps it in args.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class TelnoRaDetailsTracking extends TrackedScreen {

    public final ConfigRepository args;

    /**
     * The same repository instance serves the base class and the public args field.
     */
    public TelnoRaDetailsTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    /**
     * Returns HomeTelnoRaDetails directly rather than from a stored field.
     */
    @Override
    public final Screen getScreen() {
        return Screen.HomeTelnoRaDetails;
    }
}
