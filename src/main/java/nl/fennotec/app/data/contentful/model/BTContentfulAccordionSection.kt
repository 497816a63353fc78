/*
 * Maps the "accordionSection" content type to a Vault SQLite model that holds a title and a list
 * of accordion items for the shared accordion base class. Only the title is stored as a column.
 * The item list has no column in the per-locale tables, so fromCursor leaves it empty, and it is
 * filled only through setField under "accordionItemsField". The ModelHelper's table name, create
 * statements, cursor index and field metadata must agree.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.FieldMeta
import com.contentful.vault.SpaceHelper
import com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionItem
import com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionSection

@ContentType("accordionSection")
class BTContentfulAccordionSection : ContentfulAccordionSection() {
    @JvmField
    @Field("title")
    var titleField: String? = null

    @JvmField
    @Field("items")
    var accordionItemsField: List<ContentfulAccordionItem> = emptyList()

    override val accordionItems: List<ContentfulAccordionItem>
        get() = accordionItemsField

    override val title: String
        get() = titleField.orEmpty()

    class Fields : BaseFields() {
        companion object {
            const val TITLE_FIELD = "titleField"
            const val ACCORDION_ITEMS_FIELD = "accordionItemsField"
        }
    }

    class ModelHelper : com.contentful.vault.ModelHelper<BTContentfulAccordionSection>() {

        override fun getFields(): List<FieldMeta> = fields

        override fun getTableName(): String {
            return "entry_ywnjb3jkaw9uu2vjdglvbg"
        }

        override fun fromCursor(cursor: Cursor): BTContentfulAccordionSection {
            val item = BTContentfulAccordionSection()
            setContentType(item, "accordionSection")
            // Column 3 follows remote_id, created_at and updated_at in the create statement.
            item.titleField = cursor.getString(3)
            return item
        }

        override fun setField(
            item: BTContentfulAccordionSection,
            field: String,
            value: Any
        ): Boolean {
            when (field) {
                "titleField" -> item.titleField = value as String
                "accordionItemsField" -> item.accordionItemsField =
                    value as List<ContentfulAccordionItem>
                else -> return false
            }

            return true
        }

        override fun getCreateStatements(helper: SpaceHelper): List<String> {
            val statements = ArrayList<String>()
            for (locale in helper.getLocales()) {
                statements.add(
                    "CREATE TABLE `entry_ywnjb3jkaw9uu2vjdglvbg\$" + locale + "` (" +
                            "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                            "`titleField` TEXT" + ");"
                )
            }
            return statements
        }

        private val fields = ArrayList<FieldMeta>()

        /**
         * This block runs after the fields initializer above because Kotlin runs initializers in
         * textual order. If it were placed earlier, fields would still be null here.
         */
        init {
            fields.add(
                FieldMetaFactory.addField("title", "titleField", "TEXT", fields, "items")
                    .setName("accordionItemsField")
                    .setArrayType("com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionItem")
                    .build()
            )
        }
    }
}
