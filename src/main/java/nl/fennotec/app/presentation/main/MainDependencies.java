/*
 * Carries one ConfigRepository, set once in the constructor and read through a public final field.
 */
package nl.fennotec.app.presentation.main;

import analytics.ConfigRepository;

public final class MainDependencies {
    public final ConfigRepository dependencies;

    public MainDependencies(ConfigRepository dependencies) {
        this.dependencies = dependencies;
    }
}
