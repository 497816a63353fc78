/*
 * Holds a page entry's id, title and section links. The ModelHelper fills the backing fields, and
 * the overriding properties read them through delegation, so a later assignment shows up on the
 * next read.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource
import com.jalsanix.generic.content.core.data.model.ContentfulContentPage
import com.contentful.vault.BaseFields

@Suppress("ClassNaming")
@ContentType("page")
internal open class BTContentfulContentPage : ContentfulContentPage() {
    @Field("title")
    @JvmField
    internal var titleField: String = ""

    @Field("id")
    @JvmField
    internal var idField: String = ""

    @Field("sections")
    @JvmField
    internal var contentSectionsField: List<Resource> = emptyList()

    override val title: String by this::titleField

    override val id: String by this::idField

    override val contentSections: List<Resource> by this::contentSectionsField

    /**
     * Each constant matches a backing property name, which is the key setField switches on.
     */
    object Fields : BaseFields() {
        const val TITLE_FIELD = "titleField"
        const val ID_FIELD = "idField"
        const val CONTENT_SECTIONS_FIELD = "contentSectionsField"
    }
}
