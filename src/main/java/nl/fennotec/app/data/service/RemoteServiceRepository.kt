/*
 * Builds the FAQ overview for one product type from a content page. It takes the page's first
 * emission, picks the first FaqOverviewSection for that type, and maps each category that has
 * inbenta items into a titled category with sub-categories and their questions.
 */
package nl.fennotec.app.data.service

import com.jalsanix.generic.content.core.data.ContentRepository
import faq2.FaqOverview
import faq2.FaqQuestion
import kotlinx.coroutines.flow.first
import nl.fennotec.app.data.contentful.entity.FaqOverviewSection
import nl.fennotec.app.domain.product.ProductType
import services.ServiceRepository

class RemoteServiceRepository constructor(
    private val marker: ServiceMarker,
    private val contentRepository: ContentRepository,
) : ServiceRepository {

    override suspend fun getFaqOverview(productType: ProductType): FaqOverview {
        // first() suspends until the page emits once, then stops collecting.
        val contentPage = contentRepository.observeContentPage(CONTENT_FAQ_OVERVIEW_PAGE_KEY).first()
        // Throws NoSuchElementException when no section matches the product type.
        val faqOverview = contentPage.sections.filterIsInstance<FaqOverviewSection>().first { it.productType == productType }

        val categories = faqOverview.categories
            .filter { it.inbenta.isNotEmpty() }
            .map { category ->
                val itemCategory = category.inbenta.first { it.depth == 1 }
                FaqOverview.Category(
                    id = itemCategory.id,
                    title = itemCategory.name,
                    subCategories = category.inbenta
                        .filter { itemCategory.children.contains(it.id) }
                        .map {
                            FaqOverview.Category.SubCategory(
                                id = it.id,
                                title = it.name,
                                questions = it.contents.map {
                                    FaqQuestion(
                                        question = it.title,
                                        answer = it.attributes.answerText
                                    )
                                }
                            )
                        }
                )
            }

        return FaqOverview(categories = categories, type = productType)
    }

    private companion object {
        const val CONTENT_FAQ_OVERVIEW_PAGE_KEY = "support_faq_overview_sections"
    }
}
