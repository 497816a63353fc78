/*
 * Holds the sync status repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.crosssell;

import app.crosssell.SyncStatusRepository;

public final class CrossSellSource {

    public final SyncStatusRepository api;

    public CrossSellSource(SyncStatusRepository syncStatusRepository) {
        this.api = syncStatusRepository;
    }
}
