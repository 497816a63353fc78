/*
 * Carries the ConfigRepository that the IBAN screens receive, fixed at construction in a final
 * field.
 */
package nl.fennotec.app.presentation.more.iban;

import analytics.ConfigRepository;

public final class IbanDependencies {
    public final ConfigRepository analytics;

    public IbanDependencies(ConfigRepository configRepository) {
        this.analytics = configRepository;
    }
}
