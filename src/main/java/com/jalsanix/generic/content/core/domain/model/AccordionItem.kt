/*
 * Domain accordion entry holding a title and body, Serializable like the other domain models.
 */
package com.jalsanix.generic.content.core.domain.model

import java.io.Serializable

data class AccordionItem(
    val title: String,
    val body: String
) : Serializable
