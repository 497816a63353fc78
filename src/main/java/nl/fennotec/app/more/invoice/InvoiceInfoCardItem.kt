/*
 * Draws the all-in-one costs info card as one lazy list item. It is a TitledCard with the info
 * title and a contract icon, and its content is InvoiceCardsComposable, which renders one row per
 * cost card. It matches the history card's layout and differs in title, content and lambda key.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import app.invoice.list.InvoicesAllInOneCostsUiModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard

internal class InvoiceInfoCardItem(
    private val cards: List<InvoicesAllInOneCostsUiModel>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Composes the card unless the masked changed flags equal the skip pattern and the
        // composer is skipping.
        if ((changed and 0x0000_0051 != 0x0000_0010) || !composer.skipping) {
            val title = stringResource(id = R.string.all_in_one_invoices_info_card_title, composer = composer)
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
                composableLambda(
                    composer = composer,
                    key = 415_032_620,
                    tracked = true,
                    block = InvoiceCardsComposable(cards),
                ),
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
