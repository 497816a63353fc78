/*
 * Domain content page with ordered sections; headerUrl is optional and defaults to null.
 */
package com.jalsanix.generic.content.core.domain.model

import java.io.Serializable

data class ContentPage(
    val id: String,
    val title: String,
    val sections: List<GenericContentSection>,
    val headerUrl: String? = null
) : Serializable
