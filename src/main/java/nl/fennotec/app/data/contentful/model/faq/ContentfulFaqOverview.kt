/*
 * Vault entity for the componentFaqOverview content type, with read-only access to its linked
 * categories and its source text.
 */
package nl.fennotec.app.data.contentful.model.faq

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("componentFaqOverview")
open class ContentfulFaqOverview: Resource() {

    val categories:List<ContentfulFaqCategory>
        get() {
            return categoriesField
        }

    val source:String
        get() {
            return sourceField
        }

    /**
     * Internal backing fields keep writes inside this module; categories starts empty, so a
     * cache-built overview never returns null.
     */
    @Field("categories")
    internal var categoriesField: List<ContentfulFaqCategory> = listOf()

    @Field("inbentaSource")
    internal var sourceField: String = ""

    class Fields: BaseFields(){
        companion object{
            const val CATEGORIES_FIELD = "categoriesField"
            const val SOURCE_FIELD = "sourceField"
        }
    }

}
