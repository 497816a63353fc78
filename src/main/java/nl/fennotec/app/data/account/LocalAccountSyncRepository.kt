/*
 * Implements AccountSyncRepository by clearing, in one call, the stored contact person, the offer
 * cache and every cache in the clearable registry.
 */
package nl.fennotec.app.data.account

import accountdata.AccountSyncRepository
import an.OfferCache
import app.ui.state.ContactPersonCache
import clearable.ClearableRegistry

/**
 * The data synchronized for the logged-in user on this device: the contact person, the cross-sell
 * offers of the customer's addresses, and the caches registered with the [ClearableRegistry].
 */
class LocalAccountSyncRepository(
    private val contactPersonCache: ContactPersonCache,
    private val offerCache: OfferCache,
    private val caches: ClearableRegistry,
) : AccountSyncRepository {
    /**
     * The caches are cleared in this order. If one clear throws, the ones after it keep their
     * data.
     */
    override fun clear() {
        contactPersonCache.clear()
        offerCache.clear()
        caches.clear()
    }
}
