/*
 * Holds an internal link entry's title and an optional reference to a content page, exposing both
 * through delegated overrides of the base link class.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.BaseFields
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulInternalQuickLinkItem

@Suppress("ClassNaming")
@ContentType("internalLink")
internal class BTContentfulInternalQuickLinkItem : ContentfulInternalQuickLinkItem() {
    /**
     * Null until setField assigns it, and stays null when the linked page is missing.
     */
    @Field("page")
    internal var pageField: BTContentfulContentPage? = null

    @Field("title")
    @JvmField
    internal var titleField: String = ""

    /**
     * This is nullable, so callers must handle a link whose page was never set.
     */
    override val page: BTContentfulContentPage? by this::pageField

    override val title: String by this::titleField

    /**
     * These constants match the property names that setField switches on.
     */
    object Fields : BaseFields() {
        const val PAGE_FIELD = "pageField"
        const val TITLE_FIELD = "titleField"
    }
}
