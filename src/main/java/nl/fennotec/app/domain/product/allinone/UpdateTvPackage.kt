package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import repository.DetailsRepository

class UpdateTvPackage(private val fetchProducts: FetchProducts, private val repository: DetailsRepository) {
    /**
     * When downloadLinkRequest is true, the package order is not confirmed; the download link is
     * requested instead.
     */
    suspend operator fun invoke(id: String, downloadLinkRequest: Boolean) {
        val product = fetchProducts.fetch(ProductType.AllInOne).activeProduct
        if (downloadLinkRequest) {
            repository.getTvPackageDownloadLink(product, id)
        } else {
            repository.confirmTvPackageOrder(product, id)
        }
        // Runs after both paths, so the repository never keeps its earlier state after a
        // successful request.
        repository.clear()
    }
}
