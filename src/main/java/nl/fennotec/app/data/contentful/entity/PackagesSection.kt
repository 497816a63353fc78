/*
 * Carries TV and VoIP string-to-string maps as one custom content section.
 */
package nl.fennotec.app.data.contentful.entity

import com.jalsanix.generic.content.core.domain.model.GenericContentSection

data class PackagesSection(val tvItems: Map<String, String>, val voipItems: Map<String, String>) :
    GenericContentSection.CustomSection()
