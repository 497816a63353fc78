package nl.fennotec.app.presentation.dashboard.energy.forecaster;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

/**
 * Screen tracker for the green forecaster screen; the repository goes to the base tracker and is
 * also kept in args.
 */
public final class ForecasterTracking extends TrackedScreen {

    public final ConfigRepository args;
    public final Screen screen = Screen.HomeEnergyGreenForecaster;

    public ForecasterTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    /**
     * Always reports HomeEnergyGreenForecaster, the value fixed in the screen field.
     */
    @Override
    public final Screen getScreen() {
        return this.screen;
    }

    /** Reports the screen, as the forecaster's activity calls it each time it resumes and the forecasts are fetched again. */
    public final void fetchForecasts() {
        onResume();
    }
}
