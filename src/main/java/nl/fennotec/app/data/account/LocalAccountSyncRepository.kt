package nl.fennotec.app.data.account

import accountdata.AccountSyncRepository
import an.OfferCache
import app.ui.state.ContactPersonCache

/**
 * The data synchronized for the logged-in user on this device: the contact person and the
 * cross-sell offers of the customer's addresses.
 */
class LocalAccountSyncRepository(
    private val contactPersonCache: ContactPersonCache,
    private val offerCache: OfferCache,
) : AccountSyncRepository {
    override fun clear() {
        contactPersonCache.clear()
        offerCache.clear()
    }
}
