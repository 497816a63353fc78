/*
 * Reports the prepayment screen to analytics as HomeEnergyPrepayment. It passes the repository to
 * TrackedScreen and also keeps it in args.
 */
package nl.fennotec.app.presentation.dashboard.energy.monthlyamount;

import nl.fennotec.app.presentation.generic.analytics.Screen;

import analytics.ConfigRepository;
import tracking.TrackedScreen;

public final class PrepaymentTracking extends TrackedScreen {

    public final ConfigRepository args;

    public PrepaymentTracking(ConfigRepository analyticsRepository) {
        super(analyticsRepository);
        this.args = analyticsRepository;
    }

    @Override
    public final Screen getScreen() {
        return Screen.HomeEnergyPrepayment;
    }
}
