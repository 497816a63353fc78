/*
 * productList and contractsOverview are getters that return the constructor values, so either name
 * reads the same object.
 */
package contracts

import app.domain.feedback.ProductList

/** The contracts of the active product of [products]. */
data class ProductContracts(
    val products: ProductList,
    val overview: ContractsOverview,
) {
    val productList get() = products
    val contractsOverview get() = overview
}
