/*
 * Maps the news content type onto one SQLite table per locale and back. Only id is stored as a
 * column; newsItems is a linked list of ContentfulNewsItem that setField accepts but fromCursor
 * does not read. init builds the single metadata entry that getFields returns.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulNews$$ModelHelper` : ModelHelper<ContentfulNews>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Appends one statement per locale to the shared list, which stays empty when there are no
        // locales.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_bmv3cw$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `id` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_bmv3cw"
    }

    override fun setField(
        _object: ContentfulNews,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // A non-String id throws ClassCastException. The newsItems cast checks only for a List,
        // since element types are erased.
        if (ContentfulNews.Fields.ID == field) {
            _object.id = value as String
        } else if (ContentfulNews.Fields.NEWS_ITEMS == field) {
            _object.newsItems = value as List<ContentfulNewsItem>
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulNews {
        val _object = ContentfulNews()
        setContentType(_object, "news")
        // id is column 3, after remote_id, created_at and updated_at, and null becomes an empty
        // string. newsItems keeps its empty default.
        _object.id = cursor.getString(3) ?: ""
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
        // The factory gets the id column, TEXT, this list and the next id, newsItems. The builder
        // is finished as an array of ContentfulNewsItem.
        fields.add(
            FieldMetaFactory.addField(
                ContentfulNews.Fields.ID,
                ContentfulNews.Fields.ID,
                "TEXT",
                fields,
                ContentfulNews.Fields.NEWS_ITEMS
            )
                .setName(ContentfulNews.Fields.NEWS_ITEMS)
                .setArrayType("nl.fennotec.app.data.contentful.model.ContentfulNewsItem")
                .build()
        )
    }
}
