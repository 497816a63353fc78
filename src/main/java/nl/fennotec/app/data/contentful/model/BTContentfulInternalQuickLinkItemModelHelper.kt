/*
 * Reads internal link rows of a locale table and declares its schema. The page is registered as an
 * ENTRY link with no column, so fromCursor fills only the title, and the page arrives, if at all,
 * through setField.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

// Maps BTContentfulInternalQuickLinkItem to and from its per-locale SQLite table; the linked page is resolved separately.
@Suppress("ClassNaming")
internal class `BTContentfulInternalQuickLinkItem$$ModelHelper` : ModelHelper<BTContentfulInternalQuickLinkItem>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(FieldMeta.builder()
            .setId("title")
            .setName("titleField")
            .setSqliteType("TEXT")
            .build()
        )
        add(FieldMeta.builder()
            .setId("page")
            .setName("pageField")
            .setLinkType("ENTRY")
            .build()
        )
    }

    /**
     * Base name; getCreateStatements appends "$" and each locale.
     */
    override fun getTableName(): String = "entry_aw50zxjuywxmaw5r"

    override fun fromCursor(cursor: Cursor): BTContentfulInternalQuickLinkItem {
        val contentType = BTContentfulInternalQuickLinkItem()
        setContentType(contentType, "internalLink")
        // Column 3 is titleField, the first column after remote_id, created_at and updated_at.
        // NULL becomes an empty string.
        contentType.titleField = cursor.getString(3) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // For locales "en-US" and "nl" this creates two tables with this base name, suffixed
            // $en-US and $nl.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_aw50zxjuywxmaw5r\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`titleField` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun setField(
        model: BTContentfulInternalQuickLinkItem,
        fieldName: String,
        value: Any?
    ): Boolean {
        // An unknown name returns false. The pageField cast accepts only a
        // BTContentfulContentPage, so null or any other type throws even though the property is
        // nullable.
        when (fieldName) {
            "titleField" -> {
                model.titleField = value as String
                return true
            }
            "pageField" -> {
                model.pageField = value as BTContentfulContentPage
                return true
            }
            else -> {
                return false
            }
        }
    }
}
