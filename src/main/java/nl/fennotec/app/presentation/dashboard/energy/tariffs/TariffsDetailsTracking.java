/*
 * Reports the tariffs details screen to analytics. The repository goes to TrackedScreen and into
 * args, and getScreen returns the screen field, which is fixed to HomeEnergyTariffsDetails.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class TariffsDetailsTracking extends TrackedScreen {

    public final ConfigRepository args;
    public final Screen screen = Screen.HomeEnergyTariffsDetails;

    public TariffsDetailsTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    @Override
    public final Screen getScreen() {
        return this.screen;
    }
}
