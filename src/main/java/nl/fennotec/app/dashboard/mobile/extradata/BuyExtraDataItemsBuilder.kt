/*
 * Fills a lazy list with one DataBundleItem per bundle in the state, and all of them share one
 * selection callback.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel as DataBundleUiModel
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataUIModel
import kotlin.jvm.functions.Function1

class BuyExtraDataItemsBuilder(
    val state: ExtraDataUIModel,
    val onItemSelected: (DataBundleUiModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by bundle id, so ids must be distinct within state.bundles, because the
        // lazy list rejects duplicate keys.
        scope.items(
            items = state.bundles,
            key = { item: DataBundleUiModel ->
                item.id
            },
            itemContent = { item: DataBundleUiModel ->
                DataBundleItem(item, onItemSelected)
            },
        )
    }
}
