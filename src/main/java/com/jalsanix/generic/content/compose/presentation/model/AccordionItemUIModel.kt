/*
 * Holds one expandable entry's title and body text for an accordion section.
 */
package com.jalsanix.generic.content.compose.presentation.model

public data class AccordionItemUIModel(
    val title: String,
    val body: String,
)
