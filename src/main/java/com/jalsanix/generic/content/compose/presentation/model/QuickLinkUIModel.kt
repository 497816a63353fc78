/*
 * Models a link either to another content page by id or to an external URL, with a title shared by
 * every kind.
 */
package com.jalsanix.generic.content.compose.presentation.model

public sealed class QuickLinkUIModel {
    public abstract val title: String

    public data class InternalQuickLinkUIModel(
        override val title: String,
        val pageId: String,
    ) : QuickLinkUIModel()

    public data class ExternalQuickLinkUIModel(
        override val title: String,
        val url: String,
    ) : QuickLinkUIModel()

    /**
     * Can be subclassed outside this file for other kinds of link.
     */
    public abstract class CustomQuickLinkUIModel : QuickLinkUIModel()
}
