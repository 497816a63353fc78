/*
 * Implements ContentPageTracker with empty bodies, so screen views and quick-link taps reported by
 * content pages are dropped without being recorded.
 */
package nl.fennotec.app.generic.content

import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel

class ContentPageTrackerImpl : ContentPageTracker {

    override fun trackScreen(pageId: String) {
        // Do nothing
    }

    override fun trackQuickLink(quickLink: QuickLinkUIModel) {
        // Do nothing
    }
}
