package nl.fennotec.app.presentation.more.contract;

import analytics.ConfigRepository;

/**
 * Holds the config repository that the contract screen needs; set once at construction.
 */
public final class ContractDependencies {
    public final ConfigRepository dependencies;

    public ContractDependencies(ConfigRepository dependencies) {
        this.dependencies = dependencies;
    }

    /** The analytics, under the name the contract list's view model reads them by. */
    public final ConfigRepository getTracker() {
        return dependencies;
    }
}
