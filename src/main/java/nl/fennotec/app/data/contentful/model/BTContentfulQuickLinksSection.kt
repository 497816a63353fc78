/*
 * Holds a quick links section's title and its list of link resources, exposed through delegated
 * overrides of the base section class.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulQuickLinksSection

@Suppress("ClassNaming")
@ContentType("quickLinksSection")
internal class BTContentfulQuickLinksSection : ContentfulQuickLinksSection() {
    /**
     * Because this is lateinit, reading title before fromCursor or setField assigns it throws
     * UninitializedPropertyAccessException.
     */
    @Field("title")
    internal lateinit var titleField: String

    @Field("links")
    @JvmField
    internal var linksField: List<Resource> = listOf()

    override val links: List<Resource> by this::linksField

    override val title: String by this::titleField

    object Fields : BaseFields() {
        const val TITLE_FIELD = "titleField"
        const val LINKS_FIELD = "linksField"
    }
}
