/*
 * Fills a lazy list scope with one entry for each timeline item, and each entry is drawn by
 * TimelineItemCard with the shared click callback. The count is read when invoke runs. Entries
 * then look up their item by index in timelineItems.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import collections.BankItemList
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

class LazyItemsLambda(
    val timelineItems: BankItemList,
    val onItemClicked: (TimelineItemUIModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // items have no content type of their own
        val contentType: (TimelineItemUIModel) -> Any? = { null }
        val count = timelineItems.size
        lazyListScope.items(
            count,
            null,
            { index: Int -> contentType(timelineItems[index]) },
            ComposableLambdaImpl(
                -632812321,
                { _: LazyItemScope, index: Int, composer: Composer, _: Int ->
                    TimelineItemCard(timelineItems[index], onItemClicked, null, composer, 0, 4)
                },
                true
            )
        )
    }
}
