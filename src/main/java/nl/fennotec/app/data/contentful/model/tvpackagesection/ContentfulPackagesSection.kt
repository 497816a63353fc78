/*
 * Model for the allInOneTvPackagesImagesSection content type, holding only a list of package
 * items. The list starts empty, and its field id is Fields.ITEMS.
 */
package nl.fennotec.app.data.contentful.model.tvpackagesection

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("allInOneTvPackagesImagesSection")
class ContentfulPackagesSection : Resource() {
    @JvmField
    @Field(Fields.ITEMS)
    var items: List<ContentfulPackageItem> = emptyList()

    class Fields : BaseFields() {
        companion object {
            const val ITEMS = "items"
        }
    }
}
