/*
 * Declares the single source of cross-sell pages, keyed by product type.
 */
package nl.fennotec.app.domain.crosssell

import app.crosssell2.CrossSellPage
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.product.ProductType

/**
 * The cross-sell content page shown to customers without a product of the given type.
 */
interface CrossSellRepository {
    /**
     * Returns a flow, so the page can update while collected instead of loading once.
     */
    fun observeCrossSellPage(type: ProductType): Flow<CrossSellPage>
}
