/*
 * Vault entity for the bankListSection content type: an optional title and a list of linked bank
 * items.
 */
package nl.fennotec.app.data.contentful.model.banksection

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("bankListSection")
class ContentfulBankSection: Resource() {

    @Field(Fields.TITLE)
    var title: String? = null

    /**
     * Empty by default, so a cache-built section has no items, never null.
     */
    @Field(Fields.ITEMS)
    var items: List<ContentfulBankItem> = emptyList()

    class Fields:BaseFields() {
        companion object{
            const val TITLE = "title"
            const val ITEMS = "items"
        }
    }
}
