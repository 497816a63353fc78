package nl.fennotec.app.presentation.more.iban;

import base.ConfigRepository;

/**
 * Holds the config repository for the IBAN screens; set once at construction.
 */
public final class IbanDependencies {
    public final ConfigRepository repository;

    public IbanDependencies(ConfigRepository configRepository) {
        this.repository = configRepository;
    }
}
