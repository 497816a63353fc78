/*
 * Vault entity for the bankListItem content type, holding a bank's name, code and logo asset.
 */
package nl.fennotec.app.data.contentful.model.banksection

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("bankListItem")
class ContentfulBankItem: Resource() {
    /**
     * This is lateinit, so reading it before a value is assigned throws.
     */
    @Field("image")
    lateinit var bankLogo: Asset

    @Field(Fields.BANK_NAME)
    var bankName:String = ""

    @Field(Fields.BANK_CODE)
    var bankCode:String = ""

    /**
     * These are the keys setField matches.
     */
    class Fields: BaseFields() {
        companion object {
            const val BANK_LOGO = "bankLogo"
            const val BANK_NAME = "bankName"
            const val BANK_CODE = "bankCode"
        }
    }
}
