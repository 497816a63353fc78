/*
 * Stores, per product, the time a renewal was dismissed, and lets callers watch it. save writes
 * the epoch millis under the prefix plus the product id, then pushes the same time into the
 * in-memory flow map. Observing a product first emits the stored value, or null if none is stored,
 * and then only non-null updates from that map.
 */
package nl.fennotec.app.data.renewal.storage

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.generic.KeyedStateFlowMap
import org.joda.time.DateTime
import app.cache.entry.PreferenceStore
import app.domain.feedback.Product

/**
 * Our data store for renewal information
 */
internal class SecureRenewalDataStore(
    private val securePreferences: PreferenceStore
) : RenewalStorage {

    private val productFlows = KeyedStateFlowMap<Product, DateTime?>()

    override fun save(product: Product, time: DateTime) {
        val key = "${KEY_RENEWAL_TIMESTAMP}${product.identifier.productId}"
        securePreferences.writeLong(key, time.millis)
        productFlows.setValue(product, time)
    }

    /**
     * The non-null filter covers only map updates, because the onStart value bypasses it, so
     * collectors can still receive an initial null.
     */
    override fun observeDismissedDateTime(product: Product) = productFlows.getFlow(product)
        .filter { it != null }
        .onStart {
            // Emit the stored timestamp first, or null when none was saved
            val key = "${KEY_RENEWAL_TIMESTAMP}${product.identifier.productId}"
            // The -1 default marks a missing entry, and any stored negative value also reads as
            // null.
            val longValue = securePreferences.getLong(key, -1)
            val time = if (longValue >= 0) DateTime(longValue) else null

            emit(time)
        }

    private companion object {

        /**
         * Key to save renewal timestamp.
         */
        const val KEY_RENEWAL_TIMESTAMP = "RenewalDismissTimestamp_"
    }
}
