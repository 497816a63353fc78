/*
 * Serves cross-sell pages from the Contentful Vault store: each product type maps to a fixed page
 * id, whose entries are observed as a Flow and mapped to domain pages. observePage delegates, so
 * both interfaces share one stream.
 */
package nl.fennotec.app.data.crosssell

import app.crosssell.CrossSellPageFactory
import nl.fennotec.app.domain.crosssell.CrossSellRepository
import com.contentful.vault.Vault
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPage
import nl.fennotec.app.domain.product.ProductType

class RemoteCrossSellContentRepository(
    private val vault: Vault,
    ): CrossSellRepository, CrossSellPageFactory {
    override fun observePage(type: ProductType) = observeCrossSellPage(type)

    override fun observeCrossSellPage(type: ProductType) = run {
        // As an expression with no else branch, this when must cover every ProductType value.
        val id = when (type) {
            ProductType.Energy -> "cross_sell_energy"
            ProductType.AllInOne -> "cross_sell_all_in_one"
            ProductType.Mobile -> "cross_sell_mobile"
        }
        // Each emission of the Vault query is converted as a whole by toCrossSellPage.
        vault.observe(ContentfulCrossSellPage::class.java).where("id = ?", id).all().asFlow()
            .map { it.toCrossSellPage() }
    }
}
