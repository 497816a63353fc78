/*
 * Maps ContentfulCrossSellAddressOffer to SQLite tables for Contentful Vault. getCreateStatements
 * creates one table per locale, setField copies fetched field values onto an offer by field id,
 * and fromCursor rebuilds an offer from a row by column index. The column order in the create
 * statement, the cursor indices and the field list must stay in step: the three fixed columns
 * first, then the eight text fields in one shared order.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulCrossSellAddressOffer$$ModelHelper` : ModelHelper<ContentfulCrossSellAddressOffer>() {
    /**
     * All eight fields are text columns after the three fixed ones.
     */
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // Adds one statement per locale code, passing CreateTableStatements the table prefix, the
        // locale code and the column list. With no locales, the list stays empty.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_b2zmzxi$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `title` TEXT, `subtitle` TEXT, `body` TEXT, `footer` TEXT, `price` TEXT, `pricePeriod` TEXT, `buttonText` TEXT, `url` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_b2zmzxi"
    }

    override fun setField(
        _object: ContentfulCrossSellAddressOffer,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // Matches the field by its id constant. Any value for a known field must be a String, or
        // the cast throws ClassCastException.
        if (ContentfulCrossSellAddressOffer.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.SUBTITLE == field) {
            _object.subtitle = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.BODY == field) {
            _object.body = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.FOOTER == field) {
            _object.footer = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.PRICE == field) {
            _object.price = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.PRICE_PERIOD == field) {
            _object.pricePeriod = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.BUTTON_TEXT == field) {
            _object.buttonText = value as String
        } else if (ContentfulCrossSellAddressOffer.Fields.URL == field) {
            _object.url = value as String
        } else {
            // An unknown field id leaves the offer unchanged and returns false, so the caller
            // knows the field was not handled.
            found = false
        }
        return found
    }

    /**
     * Indices 3 to 10 follow the create statement's column order.
     */
    override fun fromCursor(cursor: Cursor): ContentfulCrossSellAddressOffer {
        val _object = ContentfulCrossSellAddressOffer()
        // Sets the content type to the same id that the class's ContentType annotation declares.
        setContentType(_object, "offer")
        // The non-null fields (title, price, button text and url) turn a NULL column into an empty
        // string, while subtitle, body, footer and price period keep null. Example: a row with
        // NULL at index 7 gives price "".
        _object.title = cursor.getString(3) ?: ""
        _object.subtitle = cursor.getString(4)
        _object.body = cursor.getString(5)
        _object.footer = cursor.getString(6)
        _object.price = cursor.getString(7) ?: ""
        _object.pricePeriod = cursor.getString(8)
        _object.buttonText = cursor.getString(9) ?: ""
        _object.url = cursor.getString(10) ?: ""
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * The list is filled once per helper in init. The init block must stay below this initializer,
     * because Kotlin runs them in class-body order and the list must exist first.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        val names = listOf(
            ContentfulCrossSellAddressOffer.Fields.TITLE,
            ContentfulCrossSellAddressOffer.Fields.SUBTITLE,
            ContentfulCrossSellAddressOffer.Fields.BODY,
            ContentfulCrossSellAddressOffer.Fields.FOOTER,
            ContentfulCrossSellAddressOffer.Fields.PRICE,
            ContentfulCrossSellAddressOffer.Fields.PRICE_PERIOD,
            ContentfulCrossSellAddressOffer.Fields.BUTTON_TEXT,
            ContentfulCrossSellAddressOffer.Fields.URL
        )
        // Each field's id and name are both its constant, and the fields are added in the order of
        // names.
        for (name in names) {
            fields.add(FieldMeta.builder().setId(name).setName(name).setSqliteType("TEXT").build())
        }
    }
}
