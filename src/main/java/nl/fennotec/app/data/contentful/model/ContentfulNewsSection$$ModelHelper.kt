/*
 * Maps the newsSection content type onto one SQLite table per locale and back. title is the only
 * column. items, a linked list of ContentfulNewsItem, is set through setField only, and init
 * builds one metadata entry for both.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulNewsSection$$ModelHelper` : ModelHelper<ContentfulNewsSection>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Appends one statement per locale to the shared list, which stays empty with no locales.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_bmv3c1nly3rpb24$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_bmv3c1nly3rpb24"
    }

    override fun setField(
        _object: ContentfulNewsSection,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // A non-String title throws ClassCastException. The items cast checks only for a List,
        // because element types are erased.
        if (ContentfulNewsSection.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulNewsSection.Fields.ITEMS == field) {
            _object.items = value as List<ContentfulNewsItem>
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulNewsSection {
        val _object = ContentfulNewsSection()
        setContentType(_object, "newsSection")
        // There is no empty-string fallback here, so a null column leaves title null, which the
        // nullable field allows. items keeps its empty default.
        _object.title = cursor.getString(3)
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Declared above init so the list exists when init adds to it.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        // The factory gets the title column, TEXT, this list and the next id, items. The builder
        // becomes an array of ContentfulNewsItem.
        fields.add(
            FieldMetaFactory.addField(
                ContentfulNewsSection.Fields.TITLE,
                ContentfulNewsSection.Fields.TITLE,
                "TEXT",
                fields,
                ContentfulNewsSection.Fields.ITEMS
            )
                .setName(ContentfulNewsSection.Fields.ITEMS)
                .setArrayType("nl.fennotec.app.data.contentful.model.ContentfulNewsItem")
                .build()
        )
    }
}
