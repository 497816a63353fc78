package com.jalsanix.generic.content.compose.presentation

import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel

/**
 * Optional collaborator: the view model skips every call when no tracker is given.
 */
public interface ContentPageTracker {

    /**
     * Track of the content page as a screen as opposed to track it like an ordinary click event
     */
    public fun trackScreen(pageId: String)

    /**
     * Track the click on the quick link
     */
    public fun trackQuickLink(model: QuickLinkUIModel)
}
