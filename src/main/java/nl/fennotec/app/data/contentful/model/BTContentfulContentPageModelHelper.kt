/*
 * Builds page models from rows of a locale table and declares that table's schema. Only id and
 * title get TEXT columns. The sections array has no column, so fromCursor leaves it at its empty
 * default and setField is the path that fills it.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

// Maps BTContentfulContentPage to and from its per-locale SQLite table.
@Suppress(
    "LongMethod",
    "ClassNaming"
)
internal class `BTContentfulContentPage$$ModelHelper` : ModelHelper<BTContentfulContentPage>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(FieldMeta.builder()
            .setId("id")
            .setName("idField")
            .setSqliteType("TEXT")
            .build()
        )
        add(FieldMeta.builder()
            .setId("title")
            .setName("titleField")
            .setSqliteType("TEXT")
            .build()
        )
        add(FieldMeta.builder()
            .setId("sections")
            .setName("contentSectionsField")
            .setArrayType("com.contentful.vault.Resource")
            .build()
        )
    }

    /**
     * This is the base name only; getCreateStatements appends "$" and a locale for each table it
     * creates.
     */
    override fun getTableName(): String = "entry_cgfnzq"

    override fun fromCursor(cursor: Cursor): BTContentfulContentPage {
        val contentType = BTContentfulContentPage()
        setContentType(contentType, "page")
        // Indexes 0 to 2 are remote_id, created_at and updated_at, so the first field column is 3,
        // and 4 follows the CREATE order. A NULL cell becomes an empty string.
        contentType.idField = cursor.getString(3) ?: ""
        contentType.titleField = cursor.getString(4) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // Makes one table per locale: locales "en-US" and "nl" yield entry_cgfnzq$en-US and
            // entry_cgfnzq$nl, and no locales yield an empty list.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_cgfnzq\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`idField` TEXT, `titleField` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    /**
     * Returns false for an unknown name and leaves model untouched. A null or wrong-typed value
     * makes the cast throw.
     */
    override fun setField(model: BTContentfulContentPage, fieldName: String, value: Any?): Boolean {
        when (fieldName) {
            "idField" -> {
                model.idField = value as String
                return true
            }
            "titleField" -> {
                model.titleField = value as String
                return true
            }
            "contentSectionsField" -> {
                model.contentSectionsField = value as List<Resource>
                return true
            }
            else -> {
                return false
            }
        }
    }
}
