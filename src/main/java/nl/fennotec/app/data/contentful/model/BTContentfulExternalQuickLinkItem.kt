/*
 * Holds an external link entry's title and URL. The ModelHelper writes the backing fields, and the
 * overriding properties read them by delegation, so each read sees the latest assignment.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.BaseFields
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulExternalQuickLinkItem

@Suppress("ClassNaming")
@ContentType("externalLink")
internal class BTContentfulExternalQuickLinkItem : ContentfulExternalQuickLinkItem() {
    @Field("title")
    @JvmField
    internal var titleField: String = ""

    @Field("url")
    @JvmField
    internal var urlField: String = ""

    override val title: String by this::titleField

    override val url: String by this::urlField

    /**
     * These constants match the backing property names that setField switches on.
     */
    object Fields : BaseFields() {
        const val TITLE_FIELD = "titleField"
        const val URL_FIELD = "urlField"
    }
}
