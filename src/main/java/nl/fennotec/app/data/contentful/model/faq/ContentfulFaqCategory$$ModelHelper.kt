/*
 * Caches ContentfulFaqCategory entries for Contentful Vault in one SQLite table per locale,
 * holding both of its text fields. The init block records metadata for the description and the
 * cache text, and setField assigns them by field name. fromCursor reads them back by column
 * position.
 */
package nl.fennotec.app.data.contentful.model.faq

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.FieldMetaFactory

// database intended ModelHelper
class `ContentfulFaqCategory$$ModelHelper`: ModelHelper<ContentfulFaqCategory>() {
    companion object {
        const val TABLE = "entry_y29tcg9uzw50rmfxt3zlcnzpzxddyxrlz29yeq"
    }

    private val fields = ArrayList<FieldMeta>()
    init {
        // The builder starts from the description field and finishes as the cache-text entry with
        // SQLite type TEXT.
        fields.add(
                FieldMetaFactory.addField(
                        "categoryDescription",
                        ContentfulFaqCategory.Fields.CATEGORY_FIELD,
                        "TEXT",
                        fields,
                        "inbentaCacheText"
                ).setName(ContentfulFaqCategory.Fields.INBENTA_FIELD).setSqliteType("TEXT").build()
        )
    }


    /**
     * Unlike the nullable parameters elsewhere, instance is non-null here; a null or non-String
     * value makes the cast throw, and unknown names return false.
     */
    override fun setField(instance: ContentfulFaqCategory, field: String?, value: Any?): Boolean {
        when (field) {
            ContentfulFaqCategory.Fields.CATEGORY_FIELD -> instance.categoryField = value as String
            ContentfulFaqCategory.Fields.INBENTA_FIELD -> instance.inbentaField = value as String
            else -> return false
        }
        return true
    }


    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor?): ContentfulFaqCategory {
        val category = ContentfulFaqCategory()
        setContentType(category, "componentFaqOverviewCategory")
        // Columns 3 and 4 follow the three fixed leading columns; null reads become empty strings.
        category.categoryField = cursor!!.getString(3) ?: ""
        category.inbentaField = cursor.getString(4) ?: ""
        return category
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
        // These two columns must stay in this order to match the indices in fromCursor.
        columns.add("`categoryField` TEXT")
        columns.add("`inbentaField` TEXT")

        for (locale in spaceHelper!!.locales) {
            statements.add(
                    "CREATE TABLE `$TABLE\$$locale` (${columns.joinToString()});"
            )
        }
        return statements
    }
}
