/*
 * Holds the active product identifier per product type in a preference store under type-prefixed
 * keys and mirrors it in in-memory observable state. Saving writes the three strings to storage
 * and then publishes the identifier to observers. Observing starts with the value read back from
 * storage and then follows in-memory updates. Clearing writes null to every stored key and
 * publishes null for each type; the store registers itself with the registry at construction.
 */
package nl.fennotec.app.data.product.storage

import clearable.Clearable
import clearable.ClearableRegistry
import app.cache.entry.PreferenceStore
import nl.fennotec.app.domain.generic.KeyedStateFlowMap
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart

/**
 * Secure Data Store for a Product ID, Customer Product Number, and Customer Number
 */
class SecureActiveProductDataStore constructor(
    clearableRegistry: ClearableRegistry,
    private val secureStorage: PreferenceStore
) : ProductStorage, Clearable {

    /**
     * Values are nullable so that clear can publish null per type.
     */
    private val productIdentifiers = KeyedStateFlowMap<ProductType, ProductIdentifier?>()

    init {
        clearableRegistry.register(this)
    }

    override fun observeProduct(productType: ProductType): Flow<ProductIdentifier?> {
        // Only the in-memory flow is filtered, so the first emission can still be null when
        // nothing is stored; nulls published by clear never reach collectors.
        return productIdentifiers.getFlow(productType).filter { it != null }.onStart {
            // Start with the identifier kept in secure storage, if any
            emit(readStoredIdentifier(productType))
        }
    }

    private fun readStoredIdentifier(productType: ProductType): ProductIdentifier? {
        val productId = secureStorage.readString(productType.getKey(KEY_PRODUCT_ID))
        // An identifier exists only when a product id is stored; the two customer numbers are
        // passed through as read and may be null.
        return if (productId != null) {
            ProductIdentifier(
                productId,
                secureStorage.readString(productType.getKey(KEY_CUSTOMER_PRODUCT_NUMBER)),
                secureStorage.readString(productType.getKey(KEY_CUSTOMER_NUMBER))
            )
        } else {
            null
        }
    }

    override fun saveProductIdentifier(productType: ProductType, productIdentifier: ProductIdentifier) {
        // Storage is written before publishing, so a collector that starts in between already
        // reads the new value in onStart.
        secureStorage.writeString(productType.getKey(KEY_PRODUCT_ID), productIdentifier.productId)
        secureStorage.writeString(productType.getKey(KEY_CUSTOMER_PRODUCT_NUMBER), productIdentifier.customerProductNumber)
        secureStorage.writeString(productType.getKey(KEY_CUSTOMER_NUMBER), productIdentifier.customerNumber)

        productIdentifiers.setValue(productType, productIdentifier)
    }

    override fun saveProductIdentifierList(productType: ProductType, productIdentifiers: List<ProductIdentifier>) {
        // A stored product that is not among the customer's products (any more) is replaced by
        // the first of them, so the active product always belongs to the fetched list.
        val active = this.productIdentifiers.getValue(productType) ?: readStoredIdentifier(productType)
        // An empty list changes nothing and keeps the current active product.
        val first = productIdentifiers.firstOrNull() ?: return
        // Membership uses ProductIdentifier equality: with A active, [B, C] saves B, while [C, A]
        // keeps A.
        if (active == null || active !in productIdentifiers) {
            saveProductIdentifier(productType, first)
        }
    }

    override fun clear() {
        // Every enum value is cleared, including types that never had anything saved.
        ProductType.values().forEach { productType ->
            secureStorage.writeString(productType.getKey(KEY_PRODUCT_ID), null)
            secureStorage.writeString(productType.getKey(KEY_CUSTOMER_PRODUCT_NUMBER), null)
            secureStorage.writeString(productType.getKey(KEY_CUSTOMER_NUMBER), null)
            productIdentifiers.setValue(productType, null)
        }
    }

    private companion object {
        const val KEY_PRODUCT_ID = "PRODUCT_ID"
        const val KEY_CUSTOMER_PRODUCT_NUMBER = "CUSTOMER_PRODUCT_NUMBER"
        const val KEY_CUSTOMER_NUMBER = "CUSTOMER_NUMBER"
    }

    // Storage key prefixed with the product type
    private fun ProductType.getKey(rawKey: String): String {
        // The when is exhaustive, so a new ProductType needs its own prefix here; Mobile with
        // PRODUCT_ID gives "MOBILE_PRODUCT_ID".
        val prefix = when (this) {
            ProductType.Energy -> "ENERGY_"
            ProductType.AllInOne -> "ALL_IN_ONE_"
            ProductType.Mobile -> "MOBILE_"
        }
        return "$prefix$rawKey"
    }
}
