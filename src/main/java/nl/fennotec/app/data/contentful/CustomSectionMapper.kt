/*
 * Converts Vault resources that the generic content mapper hands over as custom sections into the
 * app's own section entities. mapToCustomSection picks a branch by the runtime model class, copies
 * the text fields and resolves asset URLs. For packages, it splits the items into tv and voip maps
 * keyed by item id. For FAQ overviews, it parses each category's JSON string with Gson and turns
 * the source string into a ProductType. A resource matching no branch ends in an exception.
 */
package nl.fennotec.app.data.contentful

import com.contentful.vault.Resource
import com.jalsanix.generic.content.core.data.DefaultContentfulMapper
import com.jalsanix.generic.content.core.domain.model.GenericContentSection
import nl.fennotec.app.data.contentful.entity.BankSection
import nl.fennotec.app.data.contentful.entity.FaqOverviewSection
import nl.fennotec.app.data.contentful.entity.NewsSection
import nl.fennotec.app.data.contentful.entity.PackagesSection
import nl.fennotec.app.data.contentful.entity.WideImageSection
import nl.fennotec.app.data.contentful.model.BTContentfulLicensesSection
import nl.fennotec.app.data.contentful.model.ContentfulNewsSection
import nl.fennotec.app.data.contentful.model.banksection.ContentfulBankSection
import nl.fennotec.app.data.contentful.model.faq.CategoryListToken
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqOverview
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqOverviewSectionMapper
import nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackagesSection
import nl.fennotec.app.data.contentful.model.wideimagesection.BTWideImageSection
import nl.fennotec.app.data.news.NewsItemMapper
import nl.fennotec.app.domain.generic.content.model.BankItem
import nl.fennotec.app.domain.product.ProductType

/**
 * A single shared instance. Of the mapping behaviour, only custom-section mapping is overridden
 * here.
 */
object CustomSectionMapper : DefaultContentfulMapper(), dx.a_2 {

    /**
     * Three outcomes are possible. The method returns a CustomSection, or throws
     * IllegalArgumentException for an unlisted resource type, or throws IllegalStateException from
     * error() for an unknown FAQ source.
     */
    override fun mapToCustomSection(response: Resource): GenericContentSection.CustomSection {
        return when (response) {
            is BTContentfulLicensesSection -> response.toLicensesSection()
            is BTWideImageSection -> WideImageSection(
                topText = response.topText,
                bottomText = response.bottomText,
                wideImageUrl = response.wideImage.url(),
                horizontalImageScrollPosition = response.horizontalImageScrollPosition?.toDouble()
            )
            is ContentfulNewsSection -> NewsSection(
                title = response.title,
                newsList = response.items.map(NewsItemMapper::toNewsItem)
            )
            is ContentfulBankSection -> BankSection(
                title = response.title,
                bankList = response.items.map {
                    // Builds one BankItem per item, with the logo asset turned into its URL.
                    BankItem(
                        bankName = it.bankName,
                        bankCode = it.bankCode,
                        imageUrl = it.bankLogo.url()
                    )
                }
            )
            is ContentfulPackagesSection -> PackagesSection(
                tvItems = response.items
                    .filter { it.type.contains("tv") }
                    .mapNotNull {
                        // An item is kept only when it has an image with a URL, and the pair
                        // becomes id to URL. The type filter matches substrings, so a type
                        // containing both "tv" and "voip" lands in both maps. If two items share
                        // an id, toMap keeps the later one.
                        val url = it.image?.url()
                        if (it.image != null && url != null) {
                            it.id to url
                        } else {
                            null
                        }
                    }
                    .toMap(),
                voipItems = response.items
                    .filter { it.type.contains("voip") }
                    .mapNotNull {
                        // Works the same way as the tv branch, but for types containing "voip".
                        val url = it.image?.url()
                        if (it.image != null && url != null) {
                            it.id to url
                        } else {
                            null
                        }
                    }
                    .toMap()
            )
            is ContentfulFaqOverview -> {
                // Categories keep their Contentful order.
                val categories = response.categories.map { category ->
                    FaqOverviewSection.FaqCategorySection(
                        category.categoryTitle,
                        // A category whose JSON can't be parsed is shown without questions
                        try {
                            // The token supplies the full generic List type, which Gson needs and
                            // a plain class literal can't carry.
                            val type = CategoryListToken().type
                            val gson = ContentfulFaqOverviewSectionMapper.gson
                            gson.fromJson<List<faq.InbentaFaqResponse>>(category.inbenta, type)
                        } catch (e: Exception) {
                            tx.a_2.a.d(e, "Error parsing JSON")
                            emptyList()
                        }
                    )
                }
                // The match ignores case, so "A1" and "Mobile" are accepted. Any other value, such
                // as "tv", fails the whole section. Category parse errors, by contrast, only empty
                // that one category.
                val productType = when (response.source.lowercase()) {
                    "a1" -> ProductType.AllInOne
                    "mobile" -> ProductType.Mobile
                    "energy" -> ProductType.Energy
                    else -> error("Contentful enum type '${response.source}' not recognized")
                }
                // The list comes first, then the product type found from source.
                FaqOverviewSection(categories, productType)
            }
            else -> throw IllegalArgumentException("Detected unknown custom response")
        }
    }
}
