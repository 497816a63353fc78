/*
 * Declares one suspending read, getFaqOverview, that returns the FAQ overview for the given
 * product type.
 */
package services

import faq2.FaqOverview
import nl.fennotec.app.domain.product.ProductType

/** Customer service's content: the FAQ of a product, its categories and their questions. */
interface ServiceRepository {
    suspend fun getFaqOverview(productType: ProductType): FaqOverview
}
