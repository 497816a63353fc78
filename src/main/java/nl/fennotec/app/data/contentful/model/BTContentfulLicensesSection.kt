/*
 * Holds the title of an open-source credits section as a plain Resource and converts it into a
 * LicensesSection.
 */
package nl.fennotec.app.data.contentful.model

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource
import nl.fennotec.app.data.contentful.entity.LicensesSection

@Suppress("ClassNaming")
@ContentType("openSourceCreditsSection")
internal class BTContentfulLicensesSection : Resource() {
    @Field(Fields.TITLE)
    @JvmField
    var title: String = ""

    object Fields : BaseFields() {
        const val TITLE = "title"
    }

    /**
     * Reads title at call time, so call it after the model is filled.
     */
    fun toLicensesSection() = LicensesSection(title)
}
