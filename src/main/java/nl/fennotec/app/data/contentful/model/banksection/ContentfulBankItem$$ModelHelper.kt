/*
 * Maps ContentfulBankItem entries to a SQLite cache for Contentful Vault. The init block records
 * field metadata, and setField assigns synced values by name. fromCursor rebuilds an item from a
 * row, and getCreateStatements makes one table per locale; fromCursor's fixed indices rely on that
 * table's column order.
 */
package nl.fennotec.app.data.contentful.model.banksection

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.FieldMetaBuilderHelper
import nl.fennotec.app.data.contentful.model.FieldMetaFactory

/**
 * MODELHELPER USED FOR VAULT CACHE
 */
class `ContentfulBankItem$$ModelHelper`: ModelHelper<ContentfulBankItem>() {
    companion object {
        const val TABLE = "entry_ymfua0xpc3rjdgvt"
    }
    private val fields = ArrayList<FieldMeta>()

    init {
        // Each call returns a builder context that the next one continues, so the name, code and
        // logo entries are built in this order.
        var context = FieldMetaFactory.addField("bankName",
                ContentfulBankItem.Fields.BANK_NAME,
                "TEXT",
                fields,
                ContentfulBankItem.Fields.BANK_CODE)

        context = FieldMetaBuilderHelper.addFieldFromBuilder(context,
                ContentfulBankItem.Fields.BANK_CODE,
                "TEXT",
                fields,
                "image")
        // The logo is an asset link with no column in getCreateStatements, so fromCursor leaves it
        // unset.
        fields.add(
                context.setName(ContentfulBankItem.Fields.BANK_LOGO).setLinkType("ASSET").build()
        )
    }

    /**
     * Returns false for unknown names; a null instance or a value of another type throws.
     */
    override fun setField(instance: ContentfulBankItem?, field: String?, value: Any?): Boolean {
        when (field){
            ContentfulBankItem.Fields.BANK_NAME -> instance!!.bankName = value as String
            ContentfulBankItem.Fields.BANK_CODE -> instance!!.bankCode = value as String
            ContentfulBankItem.Fields.BANK_LOGO -> instance!!.bankLogo = value as Asset
            else -> return false
        }
        return true
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor?): ContentfulBankItem {
        val bankItem = ContentfulBankItem()
        setContentType(bankItem, "bankListItem")
        // Indices 0 to 2 are remote_id, created_at and updated_at, so 3 and 4 are bankName and
        // bankCode; a null read becomes an empty string.
        bankItem.bankName = cursor!!.getString(3) ?: ""
        bankItem.bankCode = cursor.getString(4) ?: ""
        return bankItem
    }

    override fun getTableName(): String {
        return TABLE
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        val columns = mutableListOf<String>("`remote_id` STRING NOT NULL UNIQUE",
                "`created_at` STRING NOT NULL",
                "`updated_at` STRING"
        )
        columns.add("`bankName` TEXT")
        columns.add("`bankCode` TEXT")

        for (locale in spaceHelper!!.locales) {
            statements.add(
                    "CREATE TABLE `$TABLE\$$locale` (${columns.joinToString()});"
            )
        }
        return statements
    }
}
