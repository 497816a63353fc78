/*
 * Declares product storage per ProductType and adds observeProductsFor, which wraps
 * observeProducts in StatefulData. A collector first gets Loading, then Data for each list. An
 * upstream failure arrives as Error, after which the flow completes. For example, two lists
 * followed by a failure yield Loading, Data, Data, Error.
 */
package repository

import contact.person.ContactPerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * Source of the customer's products per product type and of the identifier of the product the
 * user last selected (null while none is selected).
 */
interface ProductRepository {
    /**
     * Emits null while no product of the type is selected.
     */
    fun observeProductIdentifiers(productType: ProductType): Flow<ProductIdentifier?>

    /** The contact person's products of [productType]: freshly fetched first, then as stored. */
    fun observeProducts(contactPerson: ContactPerson, productType: ProductType): Flow<List<Product>>

    /** Forgets the stored products (and their payment details) of [productType]. */
    fun clearProducts(productType: ProductType)

    /**
     * [observeProducts] as states: loading until the first list arrives, then each list; a failed
     * fetch (a [nl.fennotec.app.domain.product.error.NoProductException] when the contact person
     * has no product of the type) becomes an error state.
     */
    fun observeProductsFor(
        contactPerson: ContactPerson,
        productType: ProductType,
    ): Flow<StatefulData<List<Product>>> =
        observeProducts(contactPerson, productType)
            .map<List<Product>, StatefulData<List<Product>>> { StatefulData.Data(it) }
            .onStart { emit(StatefulData.Loading) }
            .catch { emit(StatefulData.Error(it)) }

    /**
     * Removes one product, picked by its identifier, from those stored for productType.
     */
    fun removeProduct(productType: ProductType, productIdentifier: ProductIdentifier)
}
