/*
 * Holds one crossSellPresent entry, with a required description and an optional value and info
 * URL, and converts it into the app's CrossSellPresent.
 */
package nl.fennotec.app.data.contentful.model

import app.crosssell2.CrossSellPresent
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("crossSellPresent")
open class ContentfulCrossSellPresent : Resource() {
    @JvmField
    @Field(Fields.DESCRIPTION)
    var description: String = ""

    @JvmField
    @Field(Fields.VALUE)
    var value: String? = null

    @JvmField
    @Field(Fields.INFO_URL)
    var infoUrl: String? = null

    /**
     * Arguments go by position. value and infoUrl are both String?, so reordering the parameters
     * would still compile with the two swapped.
     */
    fun toPresent() =
        CrossSellPresent(description, value, infoUrl)


    class Fields : BaseFields() {
        companion object {
            const val DESCRIPTION = "description"
            const val VALUE = "value"
            const val INFO_URL = "infoUrl"
        }
    }
}
