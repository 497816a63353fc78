/*
 * Caches ContentfulBankSection entries for Contentful Vault. The title is stored in a per-locale
 * SQLite table, while the items link array is only described in field metadata and is assigned
 * through setField. fromCursor restores just the title column.
 */
package nl.fennotec.app.data.contentful.model.banksection

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.FieldMetaFactory

/**
 * using model helper for entry caching
 */
class `ContentfulBankSection$$ModelHelper`: ModelHelper<ContentfulBankSection>() {
    companion object {
        const val TABLE = "entry_ymfua0xpc3rtzwn0aw9u"
    }

    private val fields = ArrayList<FieldMeta>()
    init {
        // One builder chain starts from the title field and finishes as the items entry. The
        // element type is ContentfulBankItem's fully qualified class name in a plain string, which
        // renaming or moving that class does not update.
        fields.add(
                FieldMetaFactory.addField(
                        "title",
                        ContentfulBankSection.Fields.TITLE,
                        "TEXT",
                        fields,
                        ContentfulBankSection.Fields.ITEMS
                ).setName(ContentfulBankSection.Fields.ITEMS).setArrayType(
                        "nl.fennotec.app.data.contentful.model.banksection.ContentfulBankItem"
                ).build()
        )

    }

    override fun setField(instance: ContentfulBankSection?, field: String?, value: Any?): Boolean {
        // Title accepts null; the items cast checks only that the value is a List, since the
        // element type is erased at runtime.
        when (field) {
            ContentfulBankSection.Fields.TITLE -> instance!!.title = value as String?
            ContentfulBankSection.Fields.ITEMS -> instance!!.items = value as List<ContentfulBankItem>
            else -> return false
        }
        return true
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor?): ContentfulBankSection {
        val bankSection = ContentfulBankSection()
        setContentType(bankSection, "bankListSection")
        // Column 3 follows remote_id, created_at and updated_at; a null title stays null.
        bankSection.title = cursor!!.getString(3)
        return bankSection
    }

    override fun getTableName(): String {
        return TABLE
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper?): MutableList<String> {
        val statements = mutableListOf<String>()
        val columns = mutableListOf<String>(
                "`remote_id` STRING NOT NULL UNIQUE",
                "`created_at` STRING NOT NULL",
                "`updated_at` STRING"
        )
        columns.add("`title` TEXT")

        for (locale in spaceHelper!!.locales) {
            statements.add(
                    "CREATE TABLE `$TABLE\$$locale` (${columns.joinToString()});"
            )
        }
        return statements
    }
}
