package nl.fennotec.app.presentation.dashboard.energy.monthlyamount;

import tracking.ConfigRepository;

/**
 * Holds a ConfigRepository under the name presenter.
 */
public final class MonthlyAmountDependencies {

    public final ConfigRepository presenter;

    public MonthlyAmountDependencies(ConfigRepository monthlyAmountMapper) {
        this.presenter = monthlyAmountMapper;
    }
}
