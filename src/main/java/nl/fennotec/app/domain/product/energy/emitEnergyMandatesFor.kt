/*
 * Dispatches on the product list state: Loading and Error are forwarded unchanged, while Data
 * starts the mandates stream for the contained list.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StatefulData<*>>.emitEnergyMandatesFor(
    repository: EnergyMandateRepository,
    state: StatefulData<ProductList>,
) {
    when (state) {
        is StatefulData.Loading -> emit(state)
        is StatefulData.Error -> emit(state)
        is StatefulData.Data -> emitEnergyMandates(
            repository = repository,
            productList = state.data,
        )
    }
}
