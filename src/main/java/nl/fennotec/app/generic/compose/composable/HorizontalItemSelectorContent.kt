/*
 * Stores every argument of a HorizontalItemSelector call so that the call can be run again later
 * with a given Composer. Invoking the object passes the stored items, selection, modifier, list
 * state and item content straight through and ignores its Int argument.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class HorizontalItemSelectorContent(
    val items: ImmutableList<*>,
    val selectedItem: Any?,
    val modifier: Modifier,
    val listState: LazyListState,
    val itemContent: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val default: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int?
    ) {
        // The changed mask comes from the stored value with its lowest bit set, then passed
        // through updateChangedFlags. The default mask is passed unchanged.
        HorizontalItemSelector(
            items = this@HorizontalItemSelectorContent.items, selectedItem = this@HorizontalItemSelectorContent.selectedItem, modifier = this@HorizontalItemSelectorContent.modifier, listState = this@HorizontalItemSelectorContent.listState, itemContent = this@HorizontalItemSelectorContent.itemContent, composer = p1, `$changed` = updateChangedFlags(this@HorizontalItemSelectorContent.changed or 0x00000001), `$default` = this@HorizontalItemSelectorContent.default
        )
    }
}
