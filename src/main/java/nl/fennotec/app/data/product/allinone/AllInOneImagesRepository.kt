/*
 * Fetches the packages section of the all-in-one TV packages content page and exposes its TV and
 * VoIP image maps, which are empty when loading fails or the section is absent.
 */
package nl.fennotec.app.data.product.allinone

import com.jalsanix.generic.content.core.data.ContentRepository
import kotlinx.coroutines.flow.first
import nl.fennotec.app.data.contentful.entity.PackagesSection
import tx.Logger

class AllInOneImagesRepository(private val contentRepository: ContentRepository) {
    suspend fun getSection(): PackagesSection? {
        return try {
            // Only the first emitted page is used, so later content updates are not seen here.
            val page = contentRepository.observeContentPage("all_in_one_tv_packages_page").first()
            page.sections.filterIsInstance<PackagesSection>().firstOrNull()
        } catch (e: Exception) {
            Logger.d(e, "Something went wrong fetching all in one tv package images")
            null
        }
    }

    /**
     * Each call fetches the page again, because nothing is cached between calls.
     */
    suspend fun getTvImages(): Map<String, String> {
        return getSection()?.tvItems.orEmpty()
    }

    suspend fun getVoipImages(): Map<String, String> {
        return getSection()?.voipItems.orEmpty()
    }
}
