/*
 * Renders the timeline items as a padded LazyColumn, taking the item list, the composer and a
 * bitmask of changed flags. The bits under mask 0xe describe the item list, and when they are zero
 * they are set to 4 or 2 from composer.I(timelineItems). The list content is a LazyItemsLambda
 * held through the composer.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import collections.BankItemList
import compose.Dimens
import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

class ItemListLambda(
    val onItemClicked: (TimelineItemUIModel) -> Unit
) : (BankItemList, Composer, Int) -> Unit {
    override fun invoke(timelineItems: BankItemList, composer: Composer, changed: Int) {
        var flags = changed
        // Example: with changed 0 the item bits are empty, so flags becomes 4 or 2 depending on
        // composer.I(timelineItems).
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.I(timelineItems)) 4 else 2
        }
        // skip when the items are unchanged
        if ((flags and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            val modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
            val contentPadding = PaddingValues(bottom = Dimens.bottomPadding)
            composer.J(2063943233)
            // the list content is kept until the items or the click handler change
            val invalid = ((flags and 0xe) == 4) or composer.I(onItemClicked)
            var content = composer.g()
            // A new LazyItemsLambda replaces the stored value when invalid is true, or when
            // nothing has been stored yet (Composer.Empty), and is then passed to composer.C.
            if (invalid || content === Composer.Empty) {
                content = LazyItemsLambda(timelineItems = timelineItems, onItemClicked = onItemClicked)
                composer.C(content)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = content as (LazyListScope) -> Unit
            composer.B()
            LazyColumn(
                modifier,
                null,
                contentPadding,
                false,
                null,
                null,
                null,
                false,
                listContent,
                composer,
                390,
                250
            )
        }
    }
}
