/*
 * Looks up the active All-in-One product and, based on shouldUpdate, either saves or removes the
 * VoIP package id for it through DetailsRepository. The repository is cleared only after that call
 * returns without throwing.
 */
package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import repository.DetailsRepository

class UpdateVoipPackage(val fetchProducts: FetchProducts, val repository: DetailsRepository) {

    suspend operator fun invoke(newVoipPackageId: String, shouldUpdate: Boolean) {
        val allInOneProduct = fetchProducts.fetch(ProductType.AllInOne).activeProduct
        if (shouldUpdate) {
            repository.saveVoipPackage(allInOneProduct, newVoipPackageId)
        } else {
            repository.removeVoipPackage(allInOneProduct, newVoipPackageId)
        }
        repository.clear()
    }
}
