/*
 * Holds one news entry: an id and its linked news items. Both are non-null with empty defaults,
 * and Fields gives the names the helper matches.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("news")
class ContentfulNews : Resource() {
    @JvmField
    @Field(Fields.ID)
    var id : String = ""

    @JvmField
    @Field(Fields.NEWS_ITEMS)
    var newsItems: List<ContentfulNewsItem> = emptyList()

    class Fields : BaseFields() {
        companion object {
            const val ID = "id"
            const val NEWS_ITEMS = "newsItems"
        }
    }
}
