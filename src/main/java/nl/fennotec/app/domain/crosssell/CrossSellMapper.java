/*
 * Holds the sync status repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.crosssell;

import app.crosssell.SyncStatusRepository;

public final class CrossSellMapper {

    public final SyncStatusRepository api;

    public CrossSellMapper(SyncStatusRepository syncStatusRepository) {
        this.api = syncStatusRepository;
    }
}
