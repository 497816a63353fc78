/*
 * Holds one news entry as Contentful Vault stores it: the text fields as columns and an image
 * asset and a linked entry as links. Each field is tied to its Contentful field id by the
 * constants in Fields.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * One news card. The link is a linked entry (an external or internal quick link, or a news detail)
 * and, like the image asset, stays null when absent.
 */
@ContentType("newsItem")
class ContentfulNewsItem : Resource() {
    @JvmField
    @Field(Fields.TITLE)
    var title: String = ""

    @JvmField
    @Field(Fields.BODY)
    var body: String? = null

    @JvmField
    @Field(Fields.IMAGE)
    var image: Asset? = null

    @JvmField
    @Field(Fields.LINK)
    var link: Resource? = null

    /**
     * The model helper matches setField calls against these ids and names its title and body
     * columns after them.
     */
    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val BODY = "body"
            const val IMAGE = "image"
            const val LINK = "link"
        }
    }
}
