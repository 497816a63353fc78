package repository

import contact.person.ContactPerson
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * Source of the customer's products per product type and of the identifier of the product the
 * user last selected (null while none is selected).
 */
interface ProductRepository {
    fun observeProductIdentifiers(productType: ProductType): Flow<ProductIdentifier?>

    fun observeProductsFor(
        contactPerson: ContactPerson,
        productType: ProductType,
    ): Flow<StatefulData<List<Product>>>

    fun removeProduct(productType: ProductType, productIdentifier: ProductIdentifier)
}
