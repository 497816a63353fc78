/*
 * Connects the wideImageSection content type to local SQLite storage. It describes four fields,
 * creates one table per locale with three TEXT columns after the metadata columns, and reads rows
 * by column index. Unknown ids are rejected when assigning by field id. fromCursor and the create
 * statement must keep the same column order: topText at 3, bottomText at 4,
 * horizontalImageScrollPosition at 5. Reordering the statement's columns without changing these
 * indexes would load values into the wrong fields. wideImage has no column and is set only through
 * setField.
 */
package nl.fennotec.app.data.contentful.model.wideimagesection

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.FieldMetaBuilderHelper
import nl.fennotec.app.data.contentful.model.FieldMetaFactory
import util.CreateTableStatements

class `BTWideImageSection$$ModelHelper` : ModelHelper<BTWideImageSection>() {
    private val fields: ArrayList<FieldMeta?> = ArrayList<FieldMeta?>()

    init {
        // The two helpers receive the fields list along with the ids and the TEXT type for topText
        // and bottomText. The builder they return is finished here as the wideImage field, linking
        // to an asset.
        this.fields.add(
            FieldMetaBuilderHelper.addFieldFromBuilder(
                FieldMetaFactory.addField(
                    BTWideImageSection.Fields.TOP_TEXT,
                    BTWideImageSection.Fields.TOP_TEXT,
                    "TEXT",
                fields,
                BTWideImageSection.Fields.BOTTOM_TEXT),
                BTWideImageSection.Fields.BOTTOM_TEXT,
                "TEXT",
                fields,
                BTWideImageSection.Fields.WIDE_IMAGE).setName(BTWideImageSection.Fields.WIDE_IMAGE).setLinkType("ASSET").build()
        )
        // The scroll position is stored as TEXT and kept as a string, not a number.
        this.fields.add(
            FieldMeta.builder().setId(BTWideImageSection.Fields.HORIZONTAL_IMAGE_SCROLL_POSITION).setName(BTWideImageSection.Fields.HORIZONTAL_IMAGE_SCROLL_POSITION).setSqliteType("TEXT").build()
        )
    }

    override fun fromCursor(cursor: Cursor): BTWideImageSection? {
        val resource = BTWideImageSection()
        setContentType(
            resource,
            "wideImageSection"
        )
        // Columns 0-2 hold remote_id, created_at and updated_at
        resource.topText = cursor.getString(3)
        resource.bottomText = cursor.getString(4)
        // Index 5 is the sixth column in the create statement below.
        resource.horizontalImageScrollPosition = cursor.getString(5)
        return resource
    }

    /**
     * Returns true only when the id matches one of the four fields. Any other id returns false and
     * leaves obj unchanged.
     */
    public override fun setField(obj: BTWideImageSection?, str: String?, obj2: Any?): Boolean {
        if (BTWideImageSection.Fields.TOP_TEXT == str) {
            obj!!.topText = obj2 as String?
        } else if (BTWideImageSection.Fields.BOTTOM_TEXT == str) {
            obj!!.bottomText = obj2 as String?
        } else if (BTWideImageSection.Fields.WIDE_IMAGE == str) {
            // Unlike the String? casts, this cast to a non-null Asset throws on a null value.
            obj!!.wideImage = obj2 as Asset
        } else if (BTWideImageSection.Fields.HORIZONTAL_IMAGE_SCROLL_POSITION != str) {
            return false
        } else {
            obj!!.horizontalImageScrollPosition = obj2 as String?
        }
        return true
    }

    override fun getCreateStatements(space: SpaceHelper?): MutableList<String?>? {
        val arrayList: ArrayList<String?> = ArrayList<String?>()
        // One statement per locale. A null space makes the !! throw.
        for (str in space!!.getLocales()) {
            CreateTableStatements.addForLocale(
                "CREATE TABLE `entry_d2lkzultywdlu2vjdglvbg$",
                str,
                "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `topText` TEXT, `bottomText` TEXT, `horizontalImageScrollPosition` TEXT);",
                arrayList
            )
        }
        return arrayList
    }

    override fun getFields(): MutableList<FieldMeta?>? {
        return this.fields
    }

    override fun getTableName(): String? {
        return "entry_d2lkzultywdlu2vjdglvbg"
    }
}
