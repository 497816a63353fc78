/*
 * Maps the "accordionItem" content type to a Vault-backed SQLite model with a title and a body,
 * both exposed as non-null strings to the shared accordion base class. ModelHelper supplies the
 * per-locale table schema, rebuilds items from cursor rows, assigns fields by name and lists the
 * field metadata. The column order in getCreateStatements, the indices read in fromCursor and the
 * names in setField and Fields must stay in step.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.FieldMeta
import com.contentful.vault.SpaceHelper
import com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionItem

@ContentType("accordionItem")
class BTContentfulAccordionItem : ContentfulAccordionItem() {
    @JvmField
    @Field("title")
    var titleField: String? = ""

    @JvmField
    @Field("body")
    var bodyField: String? = ""
    /**
     * A null bodyField is exposed as an empty string, so callers never see null.
     */
    override val body: String
        get() = bodyField.orEmpty()

    override val title: String
        get() = titleField.orEmpty()

    class ModelHelper : com.contentful.vault.ModelHelper<BTContentfulAccordionItem>() {
        override fun getCreateStatements(helper: SpaceHelper): List<String> {
            val statements: MutableList<String> = ArrayList<String>()
            // Creates one table per locale by appending a dollar sign and the locale to the base
            // name that getTableName returns.
            for (locale in helper.getLocales()) {
                statements.add(
                    "CREATE TABLE `entry_ywnjb3jkaw9usxrlbq\$" + locale + "` (" +
                            "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                            "`titleField` TEXT, " +
                            "`bodyField` TEXT" +
                            ");"
                )
            }
            return statements
        }

        override fun getTableName(): String {
            return "entry_ywnjb3jkaw9usxrlbq"
        }

        override fun fromCursor(cursor: Cursor): BTContentfulAccordionItem {
            val item = BTContentfulAccordionItem()
            setContentType(item, "accordionItem")
            // Indices 0 to 2 hold remote_id, created_at and updated_at, so the title is column 3
            // and the body is column 4.
            item.titleField = cursor.getString(3)
            item.bodyField = cursor.getString(4)
            return item
        }

        override fun setField(item: BTContentfulAccordionItem, field: String, value: Any): Boolean {
            if ("titleField" == field) {
                // A non-String value makes this cast throw ClassCastException.
                item.titleField = value as String
            } else if ("bodyField" == field) {
                item.bodyField = value as String
            } else {
                // Returning false tells the caller that the field name is not one of this model's
                // fields.
                return false
            }
            return true
        }

        private val fields = ArrayList<FieldMeta>().apply {
            add(
                FieldMetaFactory.addField("title", "titleField", "TEXT", this, "body")
                    .setName("bodyField")
                    .setSqliteType("TEXT")
                    .build()
            )
        }

        override fun getFields(): List<FieldMeta> {
            return fields
        }
    }

    class Fields : BaseFields() {
        companion object {
            const val TITLE_FIELD = "titleField"
            const val BODY_FIELD = "bodyField"
        }
    }
}
