/*
 * Holds one newsItemDetail entry. It has five non-null text fields that default to empty strings
 * and an optional linked image asset, and Fields lists the names the helper matches.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("newsItemDetail")
class ContentfulNewsItemDetail : Resource() {
    @JvmField
    @Field(Fields.ENTRY_TITLE)
    var entryTitle : String = ""

    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    @JvmField
    @Field(Fields.DATE)
    var date: String = ""

    @JvmField
    @Field(Fields.HEADER)
    var header : String = ""

    @JvmField
    @Field(Fields.TITLE)
    var title : String = ""

    @JvmField
    @Field(Fields.BODY)
    var body : String = ""

    /**
     * Null until a value is set through the helper's setField; rows read by fromCursor leave it
     * null.
     */
    @JvmField
    @Field(Fields.IMAGE)
    var image: Asset? = null

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val DATE = "date"
            const val HEADER = "header"
            const val TITLE = "title"
            const val BODY = "body"
            const val IMAGE = "image"
        }
    }
}
