/*
 * Lays out the body of the costs card: a top spacer, then one InvoiceDetailRow per cost card.
 * Every row but the last passes color 0 and default flags 4, and the last row passes primary_green
 * and flags 0.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimens
import app.invoice.list.InvoicesAllInOneCostsUiModel
import nl.fennotec.app.R

internal class InvoiceCardsComposable(
    private val cards: List<InvoicesAllInOneCostsUiModel>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x0000_0051 != 0x0000_0010) || !composer.skipping) {
            Spacer(modifier = Modifier.padding(top = Dimens.spacingTop), composer = composer)

            // With three cards, indices 0 and 1 take the color 0 path and index 2 takes
            // primary_green. A single card is the last row, and an empty list draws only the
            // spacer.
            cards.forEachIndexed { index, card ->
                val showDivider = index < cards.size - 1
                // Only the last row passes an explicit color; the others use the default one.
                val dividerDrawableRes = if (showDivider) 0 else R.color.primary_green
                val defaultFlags = if (showDivider) 4 else 0

                // Each branch opens its own replaceable group under a distinct key, so the
                // composer keeps last-row and other-row calls apart. Every group started here is
                // closed by the endReplaceableGroup after the row.
                if (showDivider) {
                    composer.startReplaceableGroup(key = -817_067_857)
                } else {
                    composer.startReplaceableGroup(key = -816_976_624)
                }
                InvoiceDetailRow(
                    modifier = Modifier,
                    key = card,
                    dividerDrawableRes = dividerDrawableRes,
                    composer = composer,
                    changed = 6,
                    default = defaultFlags,
                )
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
