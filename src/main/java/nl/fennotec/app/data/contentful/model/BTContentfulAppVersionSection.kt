/*
 * Maps the "appVersionSection" content type to a Vault SQLite model whose only field is a title,
 * exposed as non-null to the shared base class. ModelHelper creates one table per locale with a
 * single titleField column and reads it back from cursor index 3. It assigns the title by name in
 * setField and describes it with one FieldMeta whose id "title" matches the @Field annotation and
 * whose name matches the column.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.FieldMeta
import com.contentful.vault.SpaceHelper
import com.jalsanix.generic.content.core.data.model.section.ContentfulAppVersionSection

@ContentType("appVersionSection")
class BTContentfulAppVersionSection : ContentfulAppVersionSection() {
    @JvmField
    @Field("title")
    var titleField: String? = ""

    override val title: String
        get() = titleField.orEmpty()

    class Fields : BaseFields() {
        companion object {
            const val TITLE_FIELD = "titleField"
        }
    }

    class ModelHelper : com.contentful.vault.ModelHelper<BTContentfulAppVersionSection>() {

        override fun fromCursor(cursor: Cursor): BTContentfulAppVersionSection {
            val item = BTContentfulAppVersionSection()
            setContentType(item, "appVersionSection")
            // Index 3 is the first column after remote_id, created_at and updated_at.
            item.titleField = cursor.getString(3)
            return item
        }

        override fun setField(
            item: BTContentfulAppVersionSection,
            field: String,
            value: Any
        ): Boolean {
            if ("titleField" == field) {
                // A non-String value makes this cast throw ClassCastException.
                item.titleField = value as String
            } else {
                // Unknown names return false, so the caller knows that the field was not set.
                return false
            }

            return true
        }

        override fun getCreateStatements(helper: SpaceHelper): List<String> {
            val statements = ArrayList<String>()
            for (locale in helper.getLocales()) {
                statements.add(
                    "CREATE TABLE `entry_yxbwvmvyc2lvblnly3rpb24\$" + locale + "` (" +
                            "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                            "`titleField` TEXT" + ");"
                )
            }
            return statements
        }

        override fun getTableName(): String {
            return "entry_yxbwvmvyc2lvblnly3rpb24"
        }

        /**
         * The list is built once per helper instance, and getFields returns this same list.
         */
        private val fields = ArrayList<FieldMeta>().apply {
            add(
                FieldMeta.builder().setId("title")
                    .setName("titleField")
                    .setSqliteType("TEXT")
                    .build()
            )
        }

        override fun getFields(): List<FieldMeta> {
            return fields
        }
    }
}
