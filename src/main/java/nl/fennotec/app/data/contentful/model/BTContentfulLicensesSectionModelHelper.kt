/*
 * Reads licenses section rows of a locale table and declares its schema. The FieldMeta uses the
 * model's own title constant for both id and name. As a result, the remote field, the property and
 * the column are all called title.
 */
package nl.fennotec.app.data.contentful.model

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

// Maps BTContentfulLicensesSection to and from its per-locale SQLite table.
@Suppress("ClassNaming")
internal class `BTContentfulLicensesSection$$ModelHelper` : ModelHelper<BTContentfulLicensesSection>() {

    private val fields: MutableList<FieldMeta> = mutableListOf<FieldMeta>().apply {
        add(
            FieldMeta.builder()
                .setId(BTContentfulLicensesSection.Fields.TITLE)
                .setName(BTContentfulLicensesSection.Fields.TITLE)
                .setSqliteType("TEXT")
                .build()
        )
    }

    /**
     * Base name; each locale table adds "$" and the locale.
     */
    override fun getTableName(): String = "entry_b3blblnvdxjjzunyzwrpdhntzwn0aw9u"

    override fun fromCursor(cursor: Cursor): BTContentfulLicensesSection {
        val contentType = BTContentfulLicensesSection()
        setContentType(contentType, "openSourceCreditsSection")
        // Column 3 is title, right after the three bookkeeping columns. NULL becomes an empty
        // string.
        contentType.title = cursor.getString(3) ?: ""
        return contentType
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        return ArrayList<String>().apply {
            // Emits one CREATE statement per locale; an empty locale list yields no statements.
            for (locale in helper.getLocales()) {
                add(
                    "CREATE TABLE `entry_b3blblnvdxjjzunyzwrpdhntzwn0aw9u\$" + locale +
                        "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`title` TEXT);"
                )
            }
        }
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun setField(model: BTContentfulLicensesSection, fieldName: String, value: Any?): Boolean {
        // Only "title" is accepted. Any other name returns false, and a null or non-String value
        // throws on the cast.
        when (fieldName) {
            "title" -> {
                model.title = value as String
                return true
            }
            else -> {
                return false
            }
        }
    }
}
