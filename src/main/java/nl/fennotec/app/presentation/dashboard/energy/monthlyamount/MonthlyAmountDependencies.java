package nl.fennotec.app.presentation.dashboard.energy.monthlyamount;

import analytics.ConfigRepository;

/**
 * Holds a ConfigRepository under the name presenter.
 */
public final class MonthlyAmountDependencies {

    public final ConfigRepository presenter;

    public MonthlyAmountDependencies(ConfigRepository monthlyAmountMapper) {
        this.presenter = monthlyAmountMapper;
    }

    /** The analytics repository, under the name the view model tracks events with. */
    public ConfigRepository getTracker() {
        return presenter;
    }
}
