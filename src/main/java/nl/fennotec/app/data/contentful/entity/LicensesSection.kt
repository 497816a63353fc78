/*
 * Carries a single required title as a custom content section.
 */
package nl.fennotec.app.data.contentful.entity

import com.jalsanix.generic.content.core.domain.model.GenericContentSection

data class LicensesSection(val title: String) : GenericContentSection.CustomSection()
