/*
 * Turns the stream of contact persons into a stream of product-list states for one product type.
 * It also joins three such streams into one flat list. Each new contact-person value restarts the
 * product queries, and the latest identifiers are paired with each loaded product set.
 */
package nl.fennotec.app.domain.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import app.domain.feedback.Product
import app.domain.feedback.ProductList
import repository.ProductRepository

/**
 * Holds no state of its own, so each call builds new flows, and observeAllProducts starts three
 * separate chains over the same repositories.
 */
class ObserveProducts(
    private val productRepository: ProductRepository,
    private val contactPersonRepository: ContactPersonRepository,
) {
    /** The products of [productType], as [observeProducts] gives them. */
    operator fun invoke(productType: ProductType): Flow<StatefulData<ProductList>> =
        observeProducts(productType)

    /**
     * Observe all the users products, for every persons data.
     */
    fun observeProducts(productType: ProductType): Flow<StatefulData<ProductList>> {
        // flatMapLatest cancels the inner combine for the previous contact-person value when a new
        // one arrives, so stale products are not emitted. combine waits until both repository
        // flows have emitted once, then re-emits on every change of either.
        return contactPersonRepository.getContactPersons()
            .flatMapLatest { contactPerson ->
                combine(
                    productRepository.observeProductIdentifiers(productType),
                    productRepository.observeProductsFor(contactPerson, productType)
                ) { a, b ->
                    when (b) {
                        is StatefulData.Data -> {
                            // Only a successful load carries the identifiers (a); the other
                            // branches drop them.
                            StatefulData.Data(ProductList(b.data, a))
                        }

                        is StatefulData.Error -> {
                            StatefulData.Error(b.error)
                        }

                        StatefulData.Loading -> {
                            StatefulData.Loading
                        }
                    }
                }.emitCaughtErrorsAsState()
                    .distinctUntilChanged()
            }
    }

    /**
     * The products of all three types in one list (energy, mobile, All-in-1), once each type has
     * loaded; a type that failed to load adds none.
     */
    fun observeAllProducts(): Flow<List<Product>> =
        combine(
            observeProducts(ProductType.Energy),
            observeProducts(ProductType.Mobile),
            observeProducts(ProductType.AllInOne),
        ) { energy, mobile, allInOne -> listOf(energy, mobile, allInOne) }
            .filter { states -> states.none { it is StatefulData.Loading } }
            .map { states -> states.flatMap { (it as? StatefulData.Data)?.data?.products.orEmpty() } }
}
