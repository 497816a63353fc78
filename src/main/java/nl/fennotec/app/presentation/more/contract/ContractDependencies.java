package nl.fennotec.app.presentation.more.contract;

import base.ConfigRepository;

/**
 * Holds the config repository that the contract screen needs; set once at construction.
 */
public final class ContractDependencies {
    public final ConfigRepository dependencies;

    public ContractDependencies(ConfigRepository dependencies) {
        this.dependencies = dependencies;
    }
}
