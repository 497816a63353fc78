/*
 * Holds one crossSellAdvantage entry with a non-null title and an optional body, and converts it
 * into the app's CrossSellAdvantage.
 */
package nl.fennotec.app.data.contentful.model

import app.crosssell2.CrossSellAdvantage
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("crossSellAdvantage")
open class ContentfulCrossSellAdvantage : Resource() {
    @JvmField
    @Field(Fields.TITLE)
    var title: String = ""

    @JvmField
    @Field(Fields.BODY)
    var body: String? = null

    /**
     * Passes title and body by position, so both keep their nullability.
     */
    fun toAdvantage() =
        CrossSellAdvantage(title, body)

    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val BODY = "body"
        }
    }
}
