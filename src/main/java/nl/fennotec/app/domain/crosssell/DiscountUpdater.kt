package nl.fennotec.app.domain.crosssell

import app.crosssell.SyncStatusRepository

/**
 * Holds the cross-sell repository the combined discount is read from.
 */
class DiscountUpdater(
    val api: SyncStatusRepository,
)
