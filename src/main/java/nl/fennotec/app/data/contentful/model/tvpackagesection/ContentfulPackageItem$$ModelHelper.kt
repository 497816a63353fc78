/*
 * Maps ContentfulPackageItem to SQLite for Contentful Vault. Each locale gets a table with id and
 * type columns after the three fixed ones, and fromCursor reads those two back by index. The image
 * is an asset link in the field list, so it reaches the item only through setField.
 */
package nl.fennotec.app.data.contentful.model.tvpackagesection

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulPackageItem$$ModelHelper` : ModelHelper<ContentfulPackageItem>() {
    /**
     * Filled in init with id and type as TEXT fields and image as an asset link, in that order.
     */
    private val fields: ArrayList<FieldMeta> = ArrayList()

    init {
        // id and type are TEXT columns; the image is an asset link without a column.
        fields.add(FieldMeta.builder().setId(ContentfulPackageItem.Fields.ID).setName(ContentfulPackageItem.Fields.ID).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(ContentfulPackageItem.Fields.TYPE).setName(ContentfulPackageItem.Fields.TYPE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(ContentfulPackageItem.Fields.IMAGE).setName(ContentfulPackageItem.Fields.IMAGE).setLinkType("ASSET").build())
    }

    override fun fromCursor(cursor: Cursor): ContentfulPackageItem {
        val resource = ContentfulPackageItem()
        // Uses the content type id that the class's ContentType annotation declares.
        setContentType(resource, "allInOneTvPackagesImageItem")
        // Indices 3 and 4 follow the create statement's id and type columns. A NULL becomes an
        // empty string, because both fields are non-null.
        resource.id = cursor.getString(3) ?: ""
        resource.type = cursor.getString(4) ?: ""
        return resource
    }

    override fun setField(obj: ContentfulPackageItem, str: String, obj2: Any): Boolean {
        // Known ids set their field and return true, with the value cast to String or Asset; a
        // wrong type throws ClassCastException. Any other id returns false and leaves the item
        // untouched.
        when (str) {
            ContentfulPackageItem.Fields.ID -> obj.id = obj2 as String
            ContentfulPackageItem.Fields.TYPE -> obj.type = obj2 as String
            ContentfulPackageItem.Fields.IMAGE -> obj.image = obj2 as Asset
            else -> return false
        }
        return true
    }

    override fun getCreateStatements(helper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        // Adds one create statement per locale code, and none when the space has no locales.
        for (locale in helper.locales) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_ywxssw5pbmvudlbhy2thz2vzsw1hz2vjdgvt$",
                locale,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `id` TEXT, `type` TEXT);",
                statements
            )
        }
        return statements
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName(): String {
        return "entry_ywxssw5pbmvudlbhy2thz2vzsw1hz2vjdgvt"
    }
}
