/*
 * Maps the crossSellPresent content type onto one SQLite table per locale and back. setField fills
 * the three text fields by name, fromCursor reads them back from their columns, and the metadata
 * built in init chains description, value and infoUrl.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulCrossSellPresent$$ModelHelper` : ModelHelper<ContentfulCrossSellPresent>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // One statement per locale is appended to the shared list. No locales gives an empty list.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_y3jvc3ntzwxsuhjlc2vuda$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `description` TEXT, `value` TEXT, `infoUrl` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_y3jvc3ntzwxsuhjlc2vuda"
    }

    override fun setField(
        _object: ContentfulCrossSellPresent,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // Each name is matched against a Fields constant. A non-String value throws
        // ClassCastException, and an unknown name returns false without changing the object.
        if (ContentfulCrossSellPresent.Fields.DESCRIPTION == field) {
            _object.description = value as String
        } else if (ContentfulCrossSellPresent.Fields.VALUE == field) {
            _object.value = value as String
        } else if (ContentfulCrossSellPresent.Fields.INFO_URL == field) {
            _object.infoUrl = value as String
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulCrossSellPresent {
        val _object = ContentfulCrossSellPresent()
        setContentType(_object, "crossSellPresent")
        // Columns 3, 4 and 5 follow the CREATE TABLE order after the three standard columns. Only
        // description falls back to an empty string; value and infoUrl may stay null.
        _object.description = cursor.getString(3) ?: ""
        _object.value = cursor.getString(4)
        _object.infoUrl = cursor.getString(5)
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Declared above init, so the list exists when init adds to it.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        // The factory starts with description and passes on value. The helper adds value and
        // passes on infoUrl. The final builder is named infoUrl, typed TEXT and built.
        fields.add(
            FieldMetaBuilderHelper.addFieldFromBuilder(
                FieldMetaFactory.addField(
                    ContentfulCrossSellPresent.Fields.DESCRIPTION,
                    ContentfulCrossSellPresent.Fields.DESCRIPTION,
                    "TEXT",
                    fields,
                    ContentfulCrossSellPresent.Fields.VALUE
                ), ContentfulCrossSellPresent.Fields.VALUE,
                "TEXT",
                fields,
                ContentfulCrossSellPresent.Fields.INFO_URL
            )
                .setName(ContentfulCrossSellPresent.Fields.INFO_URL)
                .setSqliteType("TEXT")
                .build()
        )
    }
}
