/*
 * Carries the ConfigRepository for the product screen, set once in the constructor.
 */
package nl.fennotec.app.presentation.more.product;

import analytics.ConfigRepository;

public final class ProductDependencies {
    public final ConfigRepository store;

    public ProductDependencies(ConfigRepository store) {
        this.store = store;
    }
}
