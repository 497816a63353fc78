/*
 * Model for the wideImageSection content type: three nullable text fields exposed as plain JVM
 * fields, plus a wide image asset, each tagged with its id from Fields.
 */
package nl.fennotec.app.data.contentful.model.wideimagesection

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("wideImageSection")
class BTWideImageSection : Resource() {
    @JvmField
    @Field(Fields.BOTTOM_TEXT)
    var bottomText: String? = null

    @JvmField
    @Field(Fields.HORIZONTAL_IMAGE_SCROLL_POSITION)
    var horizontalImageScrollPosition: String? = null

    @JvmField
    @Field(Fields.TOP_TEXT)
    var topText: String? = null

    /**
     * Reading wideImage before setField assigns it throws UninitializedPropertyAccessException. A
     * resource built by fromCursor alone is in this state.
     */
    @Field(Fields.WIDE_IMAGE)
    lateinit var wideImage: Asset

    class Fields : BaseFields() {
        companion object {
            const val BOTTOM_TEXT: String = "bottomText"
            const val HORIZONTAL_IMAGE_SCROLL_POSITION: String = "horizontalImageScrollPosition"
            const val TOP_TEXT: String = "topText"
            const val WIDE_IMAGE: String = "wideImage"
        }
    }
}
