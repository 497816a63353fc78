/*
 * Draws the invoice history card as one lazy list item. It is a TitledCard with the history title
 * and a contract icon, and its content lists the given invoices through InvoiceListCardContent. A
 * click on an invoice reaches the onInvoiceClick callback handed in here.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import app.invoice.list.InvoiceUiModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard

internal class InvoiceHistoryCardItem(
    private val invoices: List<InvoiceUiModel>,
    private val onInvoiceClick: (InvoiceUiModel) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Everything is composed unless the masked changed flags equal the skip pattern and the
        // composer is skipping. In that case the previous card stays.
        if ((changed and 0x0000_0051 != 0x0000_0010) || !composer.skipping) {
            val title = stringResource(id = R.string.all_in_one_invoices_history_card_title, composer = composer)
            // The content is wrapped in a composable lambda held by the composer under a fixed
            // key, and TitledCard receives it as its content argument.
            val content = composableLambda(
                composer = composer,
                key = -936_765_131,
                tracked = true,
                block = InvoiceListCardContent(invoices, onInvoiceClick),
            )
            // Arguments are positional. Besides the modifier, title, drawable, content and
            // composer, the value arguments are zero, false or null, and the last four integers
            // are passed as given.
            TitledCard(
                Modifier.padding(all = Dimens.spacingHorizontal),
                false,
                false,
                null,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0f,
                0f,
                0f,
                title,
                0L,
                0f,
                null,
                null,
                R.drawable.ic_value_contract,
                null,
                content,
                composer,
                6,
                12_582_912,
                48,
                1_425_406,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
