/*
 * Maps the crossSellAdvantage content type onto one SQLite table per locale and back.
 * getCreateStatements builds the CREATE TABLE statements. setField copies a value onto a
 * ContentfulCrossSellAdvantage by field name, and fromCursor rebuilds an object from a row whose
 * columns follow that CREATE TABLE order. The field metadata is built once in init and handed out
 * unchanged by getFields.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulCrossSellAdvantage$$ModelHelper` : ModelHelper<ContentfulCrossSellAdvantage>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Each locale appends to the same list, so an empty locale set returns an empty list.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_y3jvc3ntzwxsqwr2yw50ywdl$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `body` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_y3jvc3ntzwxsqwr2yw50ywdl"
    }

    override fun setField(
        _object: ContentfulCrossSellAdvantage,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // Names are compared with the Fields constants. A value that is not a String makes the
        // cast throw ClassCastException.
        if (ContentfulCrossSellAdvantage.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulCrossSellAdvantage.Fields.BODY == field) {
            _object.body = value as String
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulCrossSellAdvantage {
        val _object = ContentfulCrossSellAdvantage()
        setContentType(_object, "crossSellAdvantage")
        // Columns 0 to 2 are remote_id, created_at and updated_at, so title is 3 and body 4. A
        // null title becomes an empty string, while body may stay null.
        _object.title = cursor.getString(3) ?: ""
        _object.body = cursor.getString(4)
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Declared above init, so the list already exists when init runs and adds to it.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        // The factory call receives the title column, its TEXT type, this list and the next id,
        // body. The returned builder is then named body, typed TEXT and built as a further entry.
        fields.add(
            FieldMetaFactory.addField(
                ContentfulCrossSellAdvantage.Fields.TITLE,
                ContentfulCrossSellAdvantage.Fields.TITLE,
                "TEXT",
                fields,
                ContentfulCrossSellAdvantage.Fields.BODY
            )
                .setName(ContentfulCrossSellAdvantage.Fields.BODY)
                .setSqliteType("TEXT")
                .build()
        )
    }
}
