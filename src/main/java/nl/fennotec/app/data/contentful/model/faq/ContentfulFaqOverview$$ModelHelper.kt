/*
 * Caches ContentfulFaqOverview entries for Contentful Vault. Its source text gets a column in a
 * per-locale SQLite table, while the category link array exists only in field metadata and reaches
 * the entity through setField. fromCursor therefore restores only the source.
 */
package nl.fennotec.app.data.contentful.model.faq

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.FieldMetaFactory

/** ModelHelper
 * utilized by vault for when fetching data regarding faq
 */
class `ContentfulFaqOverview$$ModelHelper`: ModelHelper<ContentfulFaqOverview>() {
    companion object {
        const val TABLE = "entry_y29tcg9uzw50rmfxt3zlcnzpzxc"
    }
    private val fields = ArrayList<FieldMeta>()
    init {
        // One builder chain begins at the source field and ends as the categories entry, whose
        // element type is ContentfulFaqCategory's fully qualified name written as a plain string.
        fields.add(
                FieldMetaFactory.addField(
                "inbentaSource",
                ContentfulFaqOverview.Fields.SOURCE_FIELD,
                "TEXT",
                fields,
                "categories"
        ).setName(ContentfulFaqOverview.Fields.CATEGORIES_FIELD)
                .setArrayType("nl.fennotec.app.data.contentful.model.faq.ContentfulFaqCategory")
                .build()
        )
    }

    override fun setField(instance: ContentfulFaqOverview, field: String?, value: Any?): Boolean {
        // The list cast checks only for a List because generics are erased; a null or non-String
        // source throws, and unknown names return false.
        when (field) {
            ContentfulFaqOverview.Fields.CATEGORIES_FIELD -> instance.categoriesField = value as List<ContentfulFaqCategory>
            ContentfulFaqOverview.Fields.SOURCE_FIELD -> instance.sourceField = value as String
            else -> return false
        }
        return true
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun fromCursor(cursor: Cursor?): ContentfulFaqOverview {
        val overview = ContentfulFaqOverview()
        setContentType(overview,"componentFaqOverview" )
        // Column 3 comes after remote_id, created_at and updated_at; categories keeps its empty
        // default.
        overview.sourceField = cursor!!.getString(3) ?: ""
        return overview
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
        columns.add("`sourceField` TEXT")

        for (locale in spaceHelper!!.locales) {
            statements.add(
                    "CREATE TABLE `$TABLE\$$locale` (${columns.joinToString()});"
            )
        }
        return statements
    }
}
