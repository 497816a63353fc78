/*
 * Holds a text section's body and exposes it through a delegated override, so each read sees the
 * latest body the ModelHelper assigned.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.jalsanix.generic.content.core.data.model.section.ContentfulTextSection

@Suppress("ClassNaming")
@ContentType("textSection")
internal class BTContentfulTextSection : ContentfulTextSection() {
    @Field("body")
    @JvmField
    internal var bodyField: String = ""

    override val body: String by this::bodyField

    object Fields : BaseFields() {
        const val BODY_FIELD = "bodyField"
    }
}
