/*
 * Carries an optional title and a list of bank items as a custom content section.
 */
package nl.fennotec.app.data.contentful.entity

import nl.fennotec.app.domain.generic.content.model.BankItem
import com.jalsanix.generic.content.core.domain.model.GenericContentSection

data class BankSection(
    val title: String?,
    val bankList: List<BankItem>
) : GenericContentSection.CustomSection()
