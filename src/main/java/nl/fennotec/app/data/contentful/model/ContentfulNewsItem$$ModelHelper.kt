/*
 * Maps ContentfulNewsItem to SQLite for Contentful Vault. It builds per-locale tables with columns
 * for title and body only, uses setField to copy fetched values by field id, and uses fromCursor
 * to rebuild the text part of an item from a row. The image and link are declared in the field
 * list as asset and entry links, so they reach the item through setField rather than from a
 * column.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulNewsItem$$ModelHelper` : ModelHelper<ContentfulNewsItem>() {
    /**
     * Image and link are links and have no column; only title and body follow the fixed ones.
     */
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Adds one create statement per locale code; an empty locale list gives no tables.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_bmv3c0l0zw0$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `body` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_bmv3c0l0zw0"
    }

    override fun setField(
        _object: ContentfulNewsItem,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        if (ContentfulNewsItem.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulNewsItem.Fields.BODY == field) {
            _object.body = value as String
        } else if (ContentfulNewsItem.Fields.IMAGE == field) {
            // The image must be an Asset and the link a Resource, or the cast throws
            // ClassCastException; title and body must be Strings.
            _object.image = value as Asset
        } else if (ContentfulNewsItem.Fields.LINK == field) {
            _object.link = value as Resource
        } else {
            // Unknown field ids change nothing and return false.
            found = false
        }
        return found
    }

    /**
     * Indices 3 and 4 follow the create statement order; the links are set through setField.
     */
    override fun fromCursor(cursor: Cursor): ContentfulNewsItem {
        val _object = ContentfulNewsItem()
        // Uses the same content type id as the ContentType annotation on ContentfulNewsItem.
        setContentType(_object, "newsItem")
        // A NULL title becomes an empty string to fit the non-null field, while a NULL body stays
        // null.
        _object.title = cursor.getString(3) ?: ""
        _object.body = cursor.getString(4)
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        // title and body are TEXT columns; image is an asset link and link an entry link, neither
        // with a column.
        fields.add(FieldMeta.builder().setId(ContentfulNewsItem.Fields.TITLE).setName(ContentfulNewsItem.Fields.TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(ContentfulNewsItem.Fields.BODY).setName(ContentfulNewsItem.Fields.BODY).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(ContentfulNewsItem.Fields.IMAGE).setName(ContentfulNewsItem.Fields.IMAGE).setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId(ContentfulNewsItem.Fields.LINK).setName(ContentfulNewsItem.Fields.LINK).setLinkType("ENTRY").build())
    }
}
