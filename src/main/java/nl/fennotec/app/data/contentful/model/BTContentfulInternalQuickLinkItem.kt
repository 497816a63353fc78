package nl.fennotec.app.data.contentful.model

import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.BaseFields
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulInternalQuickLinkItem

/**
 * Vault maps this class to "internalLink"; the page is a link to another entry, not a stored
 * column.
 */
@Suppress("ClassNaming")
@ContentType("internalLink")
internal class BTContentfulInternalQuickLinkItem : ContentfulInternalQuickLinkItem() {
    /**
     * lateinit, so reading page before setField assigns it throws.
     */
    @Field("page")
    internal lateinit var pageField: BTContentfulContentPage

    @Field("title")
    @JvmField
    internal var titleField: String = ""

    override val page: BTContentfulContentPage by this::pageField

    override val title: String by this::titleField

    /**
     * These names must equal the FieldMeta names in the model helper.
     */
    object Fields : BaseFields() {
        const val PAGE_FIELD = "pageField"
        const val TITLE_FIELD = "titleField"
    }
}
