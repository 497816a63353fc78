/*
 * Looks up the active All-in-One product and, based on shouldUpdate, either saves or deletes
 * newAmount for it, passing the string through unparsed. The repository is cleared only after that
 * call returns.
 */
package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import repository.DetailsRepository

class UpdateTvReceivers(val fetchProducts: FetchProducts, val repository: DetailsRepository) {

    suspend operator fun invoke(newAmount: String, shouldUpdate: Boolean) {
        val allInOneProduct = fetchProducts.fetch(ProductType.AllInOne).activeProduct
        if (shouldUpdate) {
            repository.saveAmount(allInOneProduct, newAmount)
        } else {
            repository.deleteAmount(allInOneProduct, newAmount)
        }
        repository.clear()
    }
}
