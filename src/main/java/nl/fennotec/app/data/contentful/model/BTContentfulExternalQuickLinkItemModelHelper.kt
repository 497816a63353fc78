/*
 * Reads external link rows of a locale table and declares that table's schema. Both fields are
 * plain TEXT columns stored after the three bookkeeping columns, so fromCursor fills the whole
 * model from one row.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

// Maps BTContentfulExternalQuickLinkItem to and from its per-locale SQLite table.
@Suppress("ClassNaming")
internal class `BTContentfulExternalQuickLinkItem$$ModelHelper` : ModelHelper<BTContentfulExternalQuickLinkItem>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(FieldMeta.builder()
            .setId("title")
            .setName("titleField")
            .setSqliteType("TEXT")
            .build()
        )
        add(FieldMeta.builder()
            .setId("url")
            .setName("urlField")
            .setSqliteType("TEXT")
            .build()
        )
    }

    /**
     * Base name; each locale table adds "$" plus the locale.
     */
    override fun getTableName(): String = "entry_zxh0zxjuywxmaw5r"

    override fun fromCursor(cursor: Cursor): BTContentfulExternalQuickLinkItem {
        val contentType = BTContentfulExternalQuickLinkItem()
        setContentType(contentType, "externalLink")
        // Index 3 is titleField and index 4 is urlField, matching the CREATE column order. A NULL
        // cell becomes an empty string.
        contentType.titleField = cursor.getString(3) ?: ""
        contentType.urlField = cursor.getString(4) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // Emits one statement per locale, so two locales give two tables, each with a UNIQUE
            // remote_id, and no locales give an empty list.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_zxh0zxjuywxmaw5r\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`titleField` TEXT, `urlField` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun setField(
        model: BTContentfulExternalQuickLinkItem,
        fieldName: String,
        value: Any?
    ): Boolean {
        // An unknown name returns false without touching model. A null or non-String value makes
        // the cast throw.
        when (fieldName) {
            "titleField" -> {
                model.titleField = value as String
                return true
            }
            "urlField" -> {
                model.urlField = value as String
                return true
            }
            else -> {
                return false
            }
        }
    }
}
