/*
 * Reports the home energy cost details screen to analytics. The repository goes to the
 * TrackedScreen base and is also kept in args, and getScreen returns the screen field.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class CostDetailsTracking extends TrackedScreen {

    public final ConfigRepository args;
    /**
     * Set when the object is built, so every instance reports HomeEnergyCostDetails.
     */
    public final Screen screen = Screen.HomeEnergyCostDetails;

    public CostDetailsTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    @Override
    public final Screen getScreen() {
        return this.screen;
    }
}
