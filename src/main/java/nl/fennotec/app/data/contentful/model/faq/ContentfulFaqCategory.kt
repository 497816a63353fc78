/*
 * Vault entity for the componentFaqOverviewCategory content type, exposing read-only views of its
 * description and cache text.
 */
package nl.fennotec.app.data.contentful.model.faq

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("componentFaqOverviewCategory")
open class ContentfulFaqCategory: Resource() {

    val categoryTitle: String
        get() {
            return categoryField
        }

    val inbenta: String
        get() {
            return inbentaField
        }


    /**
     * Internal, so the model helper in this module can assign it while code outside the module
     * only reads through the getters.
     */
    @Field("categoryDescription")
    internal var categoryField: String = ""

    @Field("inbentaCacheText")
    internal var inbentaField: String = ""

    class Fields: BaseFields(){
        companion object {
            const val CATEGORY_FIELD = "categoryField"
            const val INBENTA_FIELD = "inbentaField"
        }
    }
}
