/*
 * Concatenates three product lists in order primary, fallback, final, keeping duplicates. The
 * capacity starts at primary's size and grows as needed.
 */
package nl.fennotec.app.domain.product

import app.domain.feedback.Product

class ProductListMerger {
    suspend operator fun invoke(
        primary: List<Product>,
        fallback: List<Product>,
        final: List<Product>
    ): List<Product> {
        val products = ArrayList<Product>(primary.size)

        products.addAll(primary)
        products.addAll(fallback)
        products.addAll(final)

        return products
    }
}
