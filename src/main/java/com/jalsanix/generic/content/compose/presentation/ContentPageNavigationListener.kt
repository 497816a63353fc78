package com.jalsanix.generic.content.compose.presentation

import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel

/**
 * Receives navigation events from the view model; dispatch goes through an event holder, not a
 * direct call.
 */
public interface ContentPageNavigationListener {

    /**
     * Open a quick link from the [model].
     */
    public fun openQuickLink(model: QuickLinkUIModel)
}
