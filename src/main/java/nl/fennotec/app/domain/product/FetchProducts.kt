/*
 * Suspends until the product flow for a type emits loaded data and returns its product list.
 * invoke lets callers use the instance as a function.
 */
package nl.fennotec.app.domain.product

import kotlinx.coroutines.flow.first
import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData

class FetchProducts(
    private val repository: ObserveProducts,
) {

    suspend fun fetch(type: ProductType): ProductList {
        // first skips states that are not Data, such as loading. If the flow ends without a Data
        // emission, it throws NoSuchElementException.
        return (repository.observeProducts(type).first { it is StatefulData.Data<*> } as StatefulData.Data<ProductList>).data
    }

    suspend operator fun invoke(type: ProductType): ProductList = fetch(type)
}
