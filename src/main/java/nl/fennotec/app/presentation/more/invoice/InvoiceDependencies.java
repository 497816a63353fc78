/*
 * Carries the ConfigRepository for the invoice screen in one final field.
 */
package nl.fennotec.app.presentation.more.invoice;

import analytics.ConfigRepository;

public final class InvoiceDependencies {
    public final ConfigRepository store;

    public InvoiceDependencies(ConfigRepository store) {
        this.store = store;
    }
}
