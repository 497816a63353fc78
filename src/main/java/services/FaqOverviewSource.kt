/*
 * One suspending execute that takes a ProductType and returns its FAQ overview.
 */
package services

import faq2.FaqOverview
import nl.fennotec.app.domain.product.ProductType

/** Reads a product's FAQ overview, for the FAQ screen. */
interface FaqOverviewSource {
    suspend fun execute(productType: ProductType): FaqOverview
}
