/*
 * Draws one invoice row for a lazy list index. It records whether the item scope and the index
 * changed, then either skips or renders InvoiceItem for items[index], with a selection action that
 * wraps onDownloadInvoiceClick. A non-InvoiceUIModel item throws ClassCastException.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.more.invoice.model.InvoiceUIModel

class RegularSectionItemsItemLambda(private val items: kotlin.collections.List<*>, private val onDownloadInvoiceClick: (InvoiceUIModel) -> kotlin.Unit) : kotlin.jvm.functions.Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, p2: Int, p3: androidx.compose.runtime.Composer, p4: Int) {
        var p4 = p4
        if ((p4 and 6) == 0) {
            p4 = p4 or (if (p3.changed(p1)) 4 else 2)
        }
        if ((p4 and 48) == 0) {
            p4 = p4 or (if (p3.changed(p2)) 32 else 16)
        }
        // With p4 = 128 and nothing changed, the two steps give 128 or 2 or 16 = 146, so a
        // skipping composer skips. With p4 = 0 the result is 18 and the row is drawn.
        if (!((p4 and 147) == 146 && p3.skipping)) {
            (items[p2] as InvoiceUIModel).also { invoiceUiModel ->
                p3.startReplaceableGroup(959960350)
                InvoiceItem(Modifier, invoiceUiModel, InvoiceSelectionAction(onDownloadInvoiceClick, invoiceUiModel), p3, p4 and 14 and 112 or 70)
                p3.endReplaceableGroup()
            }
        } else p3.skipToGroupEnd()
    }
}
