/*
 * Reads quick links section rows of a locale table and declares its schema. The links array is
 * registered without a column, so fromCursor sets only the title, and linksField keeps its empty
 * default until setField assigns it.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper

// Maps BTContentfulQuickLinksSection to and from its per-locale SQLite table; the links are resolved separately.
@Suppress("ClassNaming")
internal class `BTContentfulQuickLinksSection$$ModelHelper` : ModelHelper<BTContentfulQuickLinksSection>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(FieldMeta.builder()
            .setId("title")
            .setName("titleField")
            .setSqliteType("TEXT")
            .build()
        )
        add(FieldMeta.builder()
            .setId("links")
            .setName("linksField")
            .setArrayType("com.contentful.vault.Resource")
            .build()
        )
    }

    /**
     * Base name; getCreateStatements adds "$" and the locale.
     */
    override fun getTableName(): String = "entry_cxvpy2tmaw5rc1nly3rpb24"

    override fun fromCursor(cursor: Cursor): BTContentfulQuickLinksSection {
        val contentType = BTContentfulQuickLinksSection()
        setContentType(contentType, "quickLinksSection")
        // Always assigning, with an empty-string fallback for NULL, keeps the lateinit title from
        // staying uninitialized. Column 3 follows the three bookkeeping columns.
        contentType.titleField = cursor.getString(3) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // Locales "en-US" and "nl" give two tables with this base name, suffixed $en-US and
            // $nl.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_cxvpy2tmaw5rc1nly3rpb24\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`titleField` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun setField(model: BTContentfulQuickLinksSection, fieldName: String, value: Any?): Boolean {
        // An unknown name returns false. A null or wrong-typed value makes the cast throw.
        when (fieldName) {
            "titleField" -> {
                model.titleField = value as String
                return true
            }
            "linksField" -> {
                model.linksField = value as List<Resource>
                return true
            }
            else -> {
                return false
            }
        }
    }
}
