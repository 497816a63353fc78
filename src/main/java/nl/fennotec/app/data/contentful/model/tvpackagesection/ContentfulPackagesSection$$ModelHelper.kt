/*
 * Connects the allInOneTvPackagesImagesSection content type to local SQLite storage through the
 * Vault ModelHelper contract. It declares one array field of linked ContentfulPackageItem entries
 * and builds a create-table statement for each locale. It rebuilds resources from rows and assigns
 * fields by id. The table holds only the metadata columns, so a row contributes nothing to items.
 * Items is filled only when setField is called with its id.
 */
package nl.fennotec.app.data.contentful.model.tvpackagesection

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import util.CreateTableStatements

class `ContentfulPackagesSection$$ModelHelper` : ModelHelper<ContentfulPackagesSection>() {
    private val fields: ArrayList<FieldMeta?> = ArrayList<FieldMeta?>()

    init {
        // As an array of linked items, this field has no SQLite type, and the create statement
        // gives it no column.
        this.fields.add(
            FieldMeta.builder().setId(ContentfulPackagesSection.Fields.ITEMS).setName(ContentfulPackagesSection.Fields.ITEMS).setArrayType("nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackageItem").build()
        )
    }

    override fun fromCursor(cursor: Cursor?): ContentfulPackagesSection? {
        // The cursor is never read, so the returned section keeps an empty items list until
        // setField assigns it.
        val resource = ContentfulPackagesSection()
        setContentType(resource, "allInOneTvPackagesImagesSection")
        return resource
    }

    public override fun setField(obj: ContentfulPackagesSection?, str: String?, obj2: Any?): Boolean {
        if (ContentfulPackagesSection.Fields.ITEMS == str) {
            // Because of erasure, the cast checks only that the value is a List, not its element
            // type. A null obj makes the !! throw.
            obj!!.items = obj2 as List<ContentfulPackageItem>
            return true
        }
        return false
    }

    override fun getCreateStatements(space: SpaceHelper?): MutableList<String?>? {
        val arrayList = ArrayList<String?>()
        // Each locale adds its own statement, so a space with no locales yields an empty list.
        for (str in space!!.getLocales()) {
            // The table prefix and the column suffix are passed separately, with the locale
            // between them.
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_ywxssw5pbmvudlbhy2thz2vzsw1hz2vzu2vjdglvbg$",
                str,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING);",
                arrayList
            )
        }
        return arrayList
    }

    override fun getFields(): MutableList<FieldMeta?>? {
        return this.fields
    }

    override fun getTableName(): String? {
        return "entry_ywxssw5pbmvudlbhy2thz2vzsw1hz2vzu2vjdglvbg"
    }
}
