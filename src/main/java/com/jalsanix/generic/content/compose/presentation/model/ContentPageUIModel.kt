/*
 * Describes one content page by its id and title, with its sections and an optional header URL.
 */
package com.jalsanix.generic.content.compose.presentation.model

import collections.BankItemList

public data class ContentPageUIModel(
    val id: String,
    val title: String,
    val sections: BankItemList<GenericContentSectionUIModel>,
    val headerUrl: String? = null,
)
