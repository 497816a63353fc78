/*
 * Loads one ProductType's products for a contact person and reports progress to a flow collector.
 * emitProducts first checks the contact's flag for that type and emits an Error with
 * NoProductException when it is false. It then returns without emitting anything when storage
 * already holds that type. Otherwise it emits Loading, calls fetchAndStoreProducts, which picks
 * the matching fetch method and stores the result, and then emits Data.
 */
package nl.fennotec.app.data.product

import contact.person.ContactPerson
import kotlinx.coroutines.flow.FlowCollector
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.error.NoProductException
import product.Product

internal suspend fun CachedProductRepository.fetchAndStoreProducts(
    contactPerson: ContactPerson,
    productType: ProductType
): List<Product> {
    val products = when (productType) {
        ProductType.Mobile -> fetchMobileProducts(contactPerson)
        ProductType.Energy -> fetchEnergyProducts(contactPerson)
        ProductType.AllInOne -> fetchAllInOneProducts(contactPerson)
    }

    productStorage.storeProducts(products, productType)

    return products
}

internal suspend fun CachedProductRepository.emitProducts(
    collector: FlowCollector<StatefulData<List<Product>>>,
    contactPerson: ContactPerson,
    productType: ProductType
) {
    val canFetchProducts = when (productType) {
        ProductType.Mobile -> contactPerson.hasMobileCustomerProducts
        ProductType.Energy -> contactPerson.hasEnergyCustomerProducts
        ProductType.AllInOne -> contactPerson.hasAllInOneCustomerProducts
    }

    if (!canFetchProducts) {
        collector.emit(StatefulData.Error(NoProductException()))
        return
    }

    // Nothing to fetch when products of this type are already stored
    if (productStorage.hasProducts(productType)) {
        // This path emits nothing, so a collector relying on this call sees no Loading and no Data
        // for stored products.
        return
    }

    collector.emit(StatefulData.Loading)
    // An exception from fetching or storing reaches the caller after Loading was emitted, and no
    // Error is emitted for it.
    val products = fetchAndStoreProducts(contactPerson, productType)
    collector.emit(StatefulData.Data(products))
}
