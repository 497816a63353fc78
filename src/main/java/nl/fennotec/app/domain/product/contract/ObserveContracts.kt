/*
 * Chains the product list flow of a type into a contracts flow, starting over on each new list.
 */
package nl.fennotec.app.domain.product.contract

import contract.ContractRepository
import contracts.ProductContracts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType

/**
 * The contracts of the active product of a type, loaded again whenever the product list changes
 * (the fields as [ContractProductBinder] holds them).
 */
class ObserveContracts(
    val api: ContractRepository,
    val productSelector: ObserveProducts,
) {
    /**
     * transformLatest cancels the work for the previous list state when a new one arrives, so a
     * replaced product's contracts stop being emitted after the switch.
     */
    operator fun invoke(type: ProductType): Flow<StatefulData<ProductContracts>> =
        productSelector(type).transformLatest { flatMapLatestData(this, it, type) }
}
