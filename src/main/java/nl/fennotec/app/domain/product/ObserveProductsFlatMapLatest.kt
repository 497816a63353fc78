/*
 * Sends the product lists for one contact person and the fixed product type into a given
 * collector, using the observer's productSource. Loading states are skipped, a NoProductException
 * becomes an empty list, and any other error is thrown.
 */
package nl.fennotec.app.domain.product

import contact.person.ContactPerson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.error.NoProductException
import app.domain.feedback.Product

class ObserveProductsFlatMapLatest(
    private val productObserver: ProductObserver,
    private val productType: ProductType
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Product>>,
        value: ContactPerson
    ) {
        collector.emitAll(
            productObserver.productSource.observeProductsFor(value, productType)
                .map {
                    when (it) {
                        is StatefulData.Data -> it.data
                        // Mapping Loading to null lets filterNotNull drop it, so the collector
                        // gets only finished lists.
                        StatefulData.Loading -> null
                        is StatefulData.Error -> {
                            // Any other error is rethrown, which ends emitAll and propagates out
                            // of invoke.
                            when (it.error) {
                                is NoProductException -> emptyList()
                                else -> throw it.error
                            }
                        }
                    }
                }
                .filterNotNull()
        )
    }
}
