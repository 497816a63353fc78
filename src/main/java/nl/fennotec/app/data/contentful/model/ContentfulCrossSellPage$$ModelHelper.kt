/*
 * Maps the crossSellPage content type onto one SQLite table per locale and back. The table holds
 * only the six text fields. The list of offers, the list of advantages and the single present are
 * linked values: setField accepts them, but fromCursor has no column for them. The field metadata
 * is built in init as three entries. Each entry is a builder chain that walks several text fields
 * and ends in one linked field. getFields returns that list unchanged.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulCrossSellPage$$ModelHelper` : ModelHelper<ContentfulCrossSellPage>() {
    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        // One statement per locale code is appended to the shared list. With no locales the result
        // is empty.
        for (code in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_y3jvc3ntzwxsugfnzq$", code,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `id` TEXT, `title` TEXT, `body` TEXT, `combinedDiscount` TEXT, `footer` TEXT, `advantagesHeader` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_y3jvc3ntzwxsugfnzq"
    }

    override fun setField(
        _object: ContentfulCrossSellPage,
        field: String,
        value: Any
    ): Boolean {
        var found = true
        // Each branch matches one Fields constant. A value of the wrong runtime type throws
        // ClassCastException. An unknown name leaves the object untouched and returns false.
        if (ContentfulCrossSellPage.Fields.ID == field) {
            _object.id = value as String
        } else if (ContentfulCrossSellPage.Fields.TITLE == field) {
            _object.title = value as String
        } else if (ContentfulCrossSellPage.Fields.BODY == field) {
            _object.body = value as String
        } else if (ContentfulCrossSellPage.Fields.COMBINED_DISCOUNT == field) {
            _object.combinedDiscount = value as String
        } else if (ContentfulCrossSellPage.Fields.OFFERS == field) {
            // The cast checks only that the value is a List. Element types are erased, so a wrong
            // element type fails only when an element is used, for example in toPage.
            _object.offers = value as List<ContentfulCrossSellAddressOffer>
        } else if (ContentfulCrossSellPage.Fields.FOOTER == field) {
            _object.footer = value as String
        } else if (ContentfulCrossSellPage.Fields.ADVANTAGES_HEADER == field) {
            _object.advantagesHeader = value as String
        } else if (ContentfulCrossSellPage.Fields.ADVANTAGES == field) {
            _object.advantages = value as List<ContentfulCrossSellAdvantage>?
        } else if (ContentfulCrossSellPage.Fields.PRESENT == field) {
            // present holds a single linked entry, not a list.
            _object.present = value as ContentfulCrossSellPresent
        } else {
            found = false
        }
        return found
    }

    override fun fromCursor(cursor: Cursor): ContentfulCrossSellPage {
        val _object = ContentfulCrossSellPage()
        setContentType(_object, "crossSellPage")
        // Indices follow the CREATE TABLE order after the three standard columns: id 3, title 4,
        // body 5, combinedDiscount 6, footer 7, advantagesHeader 8. The first four turn null into
        // an empty string; footer and advantagesHeader stay nullable.
        _object.id = cursor.getString(3) ?: ""
        _object.title = cursor.getString(4) ?: ""
        _object.body = cursor.getString(5) ?: ""
        _object.combinedDiscount = cursor.getString(6) ?: ""
        _object.footer = cursor.getString(7)
        _object.advantagesHeader = cursor.getString(8)
        // offers, advantages and present are not read from the row. The object therefore keeps
        // their defaults: an empty offers list, and null for advantages and present.
        return _object
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Declared above init so the list exists before init adds to it. It is also passed into the
     * builder helpers.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    init {
        // The nested calls take id, title, body and combinedDiscount in turn. Each gets TEXT, this
        // list and the next field's id; body's next id is given as combiDiscount, the id used on
        // the model's annotation. The outermost builder is finished as the offers array of
        // ContentfulCrossSellAddressOffer.
        fields.add(
            FieldMetaBuilderHelper.addFieldFromBuilder(
                FieldMetaBuilderHelper.addFieldFromBuilder(
                    FieldMetaBuilderHelper.addFieldFromBuilder(
                        FieldMetaFactory.addField(
                            ContentfulCrossSellPage.Fields.ID,
                            ContentfulCrossSellPage.Fields.ID,
                            "TEXT",
                            fields,
                            ContentfulCrossSellPage.Fields.TITLE
                        ),
                        ContentfulCrossSellPage.Fields.TITLE,
                        "TEXT",
                        fields,
                        ContentfulCrossSellPage.Fields.BODY
                    ),
                    ContentfulCrossSellPage.Fields.BODY,
                    "TEXT",
                    fields,
                    "combiDiscount"
                ),
                ContentfulCrossSellPage.Fields.COMBINED_DISCOUNT,
                "TEXT",
                fields,
                ContentfulCrossSellPage.Fields.OFFERS
            )
                .setName(ContentfulCrossSellPage.Fields.OFFERS)
                .setArrayType("nl.fennotec.app.data.contentful.model.ContentfulCrossSellAddressOffer")
                .build()
        )
        // This chain starts from a bare builder that already has the footer id, not from the
        // factory. It covers footer and advantagesHeader and ends as the advantages array.
        fields.add(
            FieldMetaBuilderHelper.addFieldFromBuilder(
                FieldMetaBuilderHelper.addFieldFromBuilder(
                    FieldMeta.builder().setId(ContentfulCrossSellPage.Fields.FOOTER),
                    ContentfulCrossSellPage.Fields.FOOTER,
                    "TEXT",
                    fields,
                    ContentfulCrossSellPage.Fields.ADVANTAGES_HEADER
                ),
                ContentfulCrossSellPage.Fields.ADVANTAGES_HEADER,
                "TEXT",
                fields,
                ContentfulCrossSellPage.Fields.ADVANTAGES
            )
                .setName(ContentfulCrossSellPage.Fields.ADVANTAGES)
                .setArrayType("nl.fennotec.app.data.contentful.model.ContentfulCrossSellAdvantage")
                .build()
        )
        // present is a single link to an entry, so it gets a link type and no SQLite or array
        // type.
        fields.add(
            FieldMeta.builder()
                .setId(ContentfulCrossSellPage.Fields.PRESENT)
                .setName(ContentfulCrossSellPage.Fields.PRESENT)
                .setLinkType("ENTRY")
                .build()
        )
    }
}
