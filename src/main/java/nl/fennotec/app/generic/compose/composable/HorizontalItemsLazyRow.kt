/*
 * Fills the t_2 scope with items.size entries in one call to b. Each entry gets a content-type
 * lambda built from the captured items and the default type, plus a per-index composable lambda
 * that receives items, itemContent and selectedIndex.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.lazy.t_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import bank.BankItemList

class HorizontalItemsLazyRow(
    @JvmField val items: BankItemList,
    @JvmField val itemContent: (Any?, i_2, Int) -> Unit,
    @JvmField val selectedIndex: Int
) : (t_2) -> Unit {
    override fun invoke(it: t_2) {
        // The default content type is read once per invoke and shared by the content-type lambda
        // for every entry.
        val defaultContentType =
            `HorizontalItemSelectorKt$HorizontalItemSelector$lambda$5$lambda$1$$inlined$items$default$1`.c
        // The second argument is null. An empty BankItemList passes a count of 0.
        it.b(
            items.size,
            null,
            `HorizontalItemSelectorKt$HorizontalItemSelector$lambda$5$lambda$1$$inlined$items$default$3`(
                items,
                defaultContentType
            ),
            ComposableLambdaImpl(
                -632812321,
                `HorizontalItemSelectorKt$HorizontalItemSelector$lambda$5$lambda$1$$inlined$items$default$4`(
                    items,
                    itemContent,
                    selectedIndex
                ),
                true
            )
        )
    }
}
