/*
 * Builds the content of a lazy list with one row for each entry in the section's bank list. Every
 * row sends its clicks to the same shared callback.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import nl.fennotec.app.domain.generic.content.model.BankItem
import app.content.ui.BankSectionUIModel

class BankListLazyContent(private val bankSectionUIModel: BankSectionUIModel, private val onItemClicked: (BankItem) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The index is ignored and every row is drawn as unselected. An empty bank list adds no
        // rows.
        lazyListScope.itemsIndexed(
            items = bankSectionUIModel.bankList, itemContent = { _, bankItem ->
                BankItemRow(item = bankItem, onItemClicked = onItemClicked, isSelected = false)
            })
    }
}
