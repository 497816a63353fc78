/*
 * Carries a wide image URL, optional texts above and below it, and an optional horizontal scroll
 * position.
 */
package nl.fennotec.app.data.contentful.entity

import com.jalsanix.generic.content.core.domain.model.GenericContentSection

data class WideImageSection(
    val topText: String?,
    val bottomText: String?,
    val wideImageUrl: String,
    val horizontalImageScrollPosition: Double?
) : GenericContentSection.CustomSection()
