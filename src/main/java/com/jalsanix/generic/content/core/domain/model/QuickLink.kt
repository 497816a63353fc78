/*
 * Domain quick links sharing a title: internal ones hold a page id and external ones a URL, while
 * CustomQuickLink stays open for other kinds.
 */
package com.jalsanix.generic.content.core.domain.model

import java.io.Serializable

sealed class QuickLink : Serializable {

    abstract val title: String

    data class InternalQuickLink(
        override val title: String,
        val pageId: String
    ) : QuickLink()

    data class ExternalQuickLink(
        override val title: String,
        val url: String
    ) : QuickLink()

    abstract class CustomQuickLink : QuickLink()
}
