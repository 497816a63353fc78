/*
 * Reads text section rows of a locale table and declares its schema. The single body field is a
 * TEXT column, so one row fills the whole model.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

// Maps BTContentfulTextSection to and from its per-locale SQLite table.
@Suppress("ClassNaming")
internal class `BTContentfulTextSection$$ModelHelper` : ModelHelper<BTContentfulTextSection>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(FieldMeta.builder()
            .setId("body")
            .setName("bodyField")
            .setSqliteType("TEXT")
            .build()
        )
    }

    /**
     * Base name; each locale table is this plus "$" and the locale.
     */
    override fun getTableName(): String = "entry_dgv4dfnly3rpb24"

    override fun fromCursor(cursor: Cursor): BTContentfulTextSection {
        val contentType = BTContentfulTextSection()
        setContentType(contentType, "textSection")
        // Column 3 is bodyField, after remote_id, created_at and updated_at. A NULL body becomes
        // an empty string.
        contentType.bodyField = cursor.getString(3) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // Emits one CREATE statement per locale. remote_id is UNIQUE within each locale table,
            // so an entry takes at most one row per locale.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_dgv4dfnly3rpb24\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`bodyField` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun setField(model: BTContentfulTextSection, fieldName: String, value: Any?): Boolean {
        // An unknown name returns false. A null or non-String value throws on the cast.
        when (fieldName) {
            "bodyField" -> {
                model.bodyField = value as String
                return true
            }
            else -> {
                return false
            }
        }
    }
}
