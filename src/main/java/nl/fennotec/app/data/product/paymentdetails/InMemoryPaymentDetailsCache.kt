/*
 * Keeps payment details in a keyed cache under the pair of product identifier and product type,
 * each wrapped in a CachedValue. A read returns whatever the wrapper yields for that pair.
 * Clearing removes every entry of one product type.
 */
package nl.fennotec.app.data.product.paymentdetails

import app.cache.entry.CachedValue
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier
import payment.ProductPaymentDetails
import store.KeyedCache

class InMemoryPaymentDetailsCache(
    private val entries: KeyedCache<Pair<ProductIdentifier, ProductType>, CachedValue<ProductPaymentDetails>>
) : PaymentDetailsCache {

    override fun clearPaymentDetails(productType: ProductType) {
        // filter copies the matching keys into a new list first, so removals happen while
        // iterating that list, not the live key set.
        entries.keys.filter { (_, type) -> type == productType }.forEach {
            entries.remove(it)
        }
    }

    override fun storePaymentDetails(
        productIdentifier: ProductIdentifier,
        productType: ProductType,
        details: ProductPaymentDetails
    ) {
        entries.put(productIdentifier to productType, CachedValue(details))
    }

    override fun getPaymentDetails(
        productType: ProductType,
        productIdentifier: ProductIdentifier
    ): ProductPaymentDetails? {
        // A missing key gives null through the safe call; otherwise the result is whatever
        // getValueIfValid(false) returns.
        return entries[productIdentifier to productType]?.getValueIfValid(false)
    }
}
