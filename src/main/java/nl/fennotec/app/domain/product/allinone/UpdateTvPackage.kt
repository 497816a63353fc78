/*
 * Looks up the active All-in-One product, then, based on isAppend, calls either
 * getTvPackageDownloadLink or confirmTvPackageOrder with that product and the package id. The
 * repository is cleared only after that call returns without throwing.
 */
package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import repository.DetailsRepository

class UpdateTvPackage(private val fetchProducts: FetchProducts, private val repository: DetailsRepository) {
    /**
     * Adds the package when [isAppend] is true, else removes it.
     */
    suspend operator fun invoke(id: String, isAppend: Boolean) {
        val product = fetchProducts.fetch(ProductType.AllInOne).activeProduct
        if (isAppend) {
            repository.getTvPackageDownloadLink(product, id)
        } else {
            repository.confirmTvPackageOrder(product, id)
        }
        repository.clear()
    }
}
