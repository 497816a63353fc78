/*
 * Holds one package image entry as Contentful Vault stores it, with id and type as text fields and
 * the image as an asset link. Each field is tied to its Contentful field id through the constants
 * in Fields.
 */
package nl.fennotec.app.data.contentful.model.tvpackagesection

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * One package background image; type tells TV ("tv") and calling ("voip") packages apart and id
 * names the package. The image asset stays null when absent.
 */
@ContentType("allInOneTvPackagesImageItem")
class ContentfulPackageItem : Resource() {
    @JvmField
    @Field(Fields.ID)
    var id: String = ""

    @JvmField
    @Field(Fields.TYPE)
    var type: String = ""

    @JvmField
    @Field(Fields.IMAGE)
    var image: Asset? = null

    /**
     * The model helper uses these ids to match setField calls and to name the id and type columns.
     */
    class Fields : BaseFields() {
        companion object {
            const val ID = "id"
            const val TYPE = "type"
            const val IMAGE = "image"
        }
    }
}
