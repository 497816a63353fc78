/*
 * Carries out content-page navigation through a NavController. Closing pops the back stack, and
 * each quick link is handled according to its subtype.
 */
package nl.fennotec.app.generic.content.view

import android.content.Context
import androidx.compose.foundation.k_2
import androidx.navigation.NavController
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import nl.fennotec.app.generic.content.ContentNavigationListener
import nl.fennotec.app.more.navigation.ContentPage2 as ContentPage

class ContentNavigatorImpl(
    private val context: Context,
    private val navigator: NavController,
) : ContentNavigationListener {
    override fun close() {
        navigator.popBackStack()
    }

    override fun openQuickLink(link: QuickLinkUIModel) {
        // External links pass the context and URL to k_2.s. Internal links push a ContentPage
        // route, built from the page id, onto the same controller. Custom links do nothing here.
        when (link) {
            is QuickLinkUIModel.ExternalQuickLinkUIModel -> k_2.s(context, link.url)
            is QuickLinkUIModel.InternalQuickLinkUIModel -> navigator.navigate(ContentPage(link.pageId))
            is QuickLinkUIModel.CustomQuickLinkUIModel -> {}
        }
    }
}
