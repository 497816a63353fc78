/*
 * Carries the ConfigRepository for the production selection screen, set once through the
 * constructor into a final field.
 */
package nl.fennotec.app.presentation.more.productionselection;

import analytics.ConfigRepository;

public final class ProductionSelectionDependencies {
    public final ConfigRepository store;

    public ProductionSelectionDependencies(ConfigRepository store) {
        this.store = store;
    }
}
