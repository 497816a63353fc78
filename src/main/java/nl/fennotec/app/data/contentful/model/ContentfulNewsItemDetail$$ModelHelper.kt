/*
 * Maps the newsItemDetail content type onto one SQLite table per locale and back. Five text fields
 * have columns. image is a linked asset that setField accepts but the table and fromCursor leave
 * out. init chains the five text fields and ends with the image link as the single metadata entry.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulNewsItemDetail$$ModelHelper` : ModelHelper<ContentfulNewsItemDetail>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // One statement per locale is appended to the shared list, and no locales gives an empty
        // list.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_bmv3c0l0zw1ezxrhaww$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `date` TEXT, `header` TEXT, `title` TEXT, `body` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_bmv3c0l0zw1ezxrhaww"
    }

    override fun setField(
        _object: ContentfulNewsItemDetail,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // Each branch matches a Fields constant. The text fields need a String and image needs an
        // Asset; any other type throws ClassCastException, and an unknown name returns false.
        if (ContentfulNewsItemDetail.Fields.ENTRY_TITLE == field) {
            _object.entryTitle = value as String
        } else if (ContentfulNewsItemDetail.Fields.DATE == field) {
            _object.date = value as String
        } else if (ContentfulNewsItemDetail.Fields.HEADER == field) {
            _object.header = value as String
        } else if (ContentfulNewsItemDetail.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulNewsItemDetail.Fields.BODY == field) {
            _object.body = value as String
        } else if (ContentfulNewsItemDetail.Fields.IMAGE == field) {
            _object.image = value as Asset
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulNewsItemDetail {
        val _object = ContentfulNewsItemDetail()
        setContentType(_object, "newsItemDetail")
        // Columns 3 to 7 are entryTitle, date, header, title and body in CREATE TABLE order. Each
        // null becomes an empty string, matching the non-null fields.
        _object.entryTitle = cursor.getString(3) ?: ""
        _object.date = cursor.getString(4) ?: ""
        _object.header = cursor.getString(5) ?: ""
        _object.title = cursor.getString(6) ?: ""
        _object.body = cursor.getString(7) ?: ""
        // image is not read from the row, so it stays null on objects built here.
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
        // Calls nest from entryTitle outward through date, header and title to body. Each gets
        // TEXT, this list and the next id. The last builder is named image and marked as an ASSET
        // link instead of a column type.
        fields.add(
            FieldMetaBuilderHelper.addFieldFromBuilder(
                FieldMetaBuilderHelper.addFieldFromBuilder(
                    FieldMetaBuilderHelper.addFieldFromBuilder(
                        FieldMetaBuilderHelper.addFieldFromBuilder(
                            FieldMetaFactory.addField(
                                ContentfulNewsItemDetail.Fields.ENTRY_TITLE,
                                ContentfulNewsItemDetail.Fields.ENTRY_TITLE,
                                "TEXT",
                                fields,
                                ContentfulNewsItemDetail.Fields.DATE
                            ),
                            ContentfulNewsItemDetail.Fields.DATE,
                            "TEXT",
                            fields,
                            ContentfulNewsItemDetail.Fields.HEADER
                        ),
                        ContentfulNewsItemDetail.Fields.HEADER,
                        "TEXT",
                        fields,
                        ContentfulNewsItemDetail.Fields.TITLE
                    ),
                    ContentfulNewsItemDetail.Fields.TITLE,
                    "TEXT",
                    fields,
                    ContentfulNewsItemDetail.Fields.BODY
                ),
                ContentfulNewsItemDetail.Fields.BODY, "TEXT", fields, ContentfulNewsItemDetail.Fields.IMAGE
            )
                .setName(ContentfulNewsItemDetail.Fields.IMAGE)
                .setLinkType("ASSET")
                .build()
        )
    }
}
