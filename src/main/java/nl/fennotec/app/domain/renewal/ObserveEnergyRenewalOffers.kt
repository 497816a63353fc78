/*
 * Turns an observed product list into a stream of the active product's energy renewal offers,
 * fetching them once per list emission and passing Loading and errors from the list through
 * unchanged.
 */
package nl.fennotec.app.domain.renewal

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import repository.RenewalRepository
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

open class ObserveEnergyRenewalOffers(
    private val renewalRepository: RenewalRepository,
    private val observeProducts: ObserveProducts,
) {
    /** The offers of the active energy product. */
    operator fun invoke() = invoke(observeProducts(ProductType.Energy))

    /**
     * Each Data list yields Loading, then the fetched offers; flatMapLatest cancels a fetch still
     * running when a newer list arrives. The explicit type arguments give all three branches one
     * result type.
     */
    operator fun invoke(productList: Flow<StatefulData<ProductList>>) =
        productList.flatMapLatest<StatefulData<ProductList>, StatefulData<List<EnergyRenewalOffer>>> { result ->
            when (result) {
                is StatefulData.Data -> flow {
                    emit(StatefulData.Loading)
                    emit(StatefulData.Data(renewalRepository.fetchRenewalOffer(result.data.activeProduct)))
                }

                is StatefulData.Error -> flowOf(result)
                StatefulData.Loading -> flowOf(StatefulData.Loading)
            }
        }
}
