/*
 * Merges the energy, mobile and all-in-one product flows into one stream holding the selected
 * product for each type. combine waits until every flow has emitted once, then builds a new triple
 * whenever any of them emits. Each type's product is picked by its own selector through mapData.
 */
package nl.fennotec.app.domain.product

import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.domain.generic.mapData

/**
 * Observes the active product change and returns a Flow that emits a Triple of the active Energy, Mobile, and AllInOne products.
 */
class ObserveActiveProductChange(
    private val repository: ObserveProducts,
) {

    fun observe(): Flow<Triple<Product?, Product?, Product?>> {
        val energy = repository.observeProducts(ProductType.Energy)
        val mobile = repository.observeProducts(ProductType.Mobile)
        val allInOne = repository.observeProducts(ProductType.AllInOne)

        // distinctUntilChanged drops a triple equal to the previous one. A repository re-emission
        // that leaves all three selected products unchanged therefore never reaches observers.
        return combine(energy, mobile, allInOne) { energyProduct, mobileProduct, allInOneProduct ->
            val energyDefault = energyProduct.mapData(ProductNameSelector()) as Product?
            val mobileDefault = mobileProduct.mapData(ProductIdSelector()) as Product?
            val allInOneDefault = allInOneProduct.mapData(ProductCodeSelector()) as Product?

            Triple(energyDefault, mobileDefault, allInOneDefault)
        }.distinctUntilChanged()
    }
}
