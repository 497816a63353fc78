/*
 * Holds one newsSection entry: an optional title and its linked news items, with items non-null
 * and empty by default.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("newsSection")
class ContentfulNewsSection : Resource() {
    /**
     * Nullable, unlike the titles in the other models, so readers must handle null.
     */
    @JvmField
    @Field(Fields.TITLE)
    var title : String? = null

    @JvmField
    @Field(Fields.ITEMS)
    var items: List<ContentfulNewsItem> = emptyList()

    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val ITEMS = "items"
        }
    }
}
