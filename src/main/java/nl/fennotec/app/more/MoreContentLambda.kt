/*
 * Fills the More screen's lazy list in three parts. It adds a fixed leading item from
 * MoreComposables, then one slot per MoreItem entry, then a logout item bound to onLogoutClick.
 */
package nl.fennotec.app.more

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.more.MoreViewModel

class MoreContentLambda(
    private val featureFlags: FeatureToggles,
    private val onMoreItemClick: (MoreItem) -> Unit,
    private val onLogoutClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(null, null, MoreComposables.logoutItemLambda)
        lazyListScope.items(MoreItem.entries, contentType = MoreItemKeyFunction()) { moreItem ->
            if (MoreViewModel.isVisible(moreItem, featureFlags)) {
                MoreItemRow(moreItem, onMoreItemClick)
            }
        }
        lazyListScope.item(null, null, composableLambdaInstance(201358903, true,
            LogoutItemContent(onLogoutClick)
        ))
    }
}
