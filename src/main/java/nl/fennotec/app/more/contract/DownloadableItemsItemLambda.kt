/*
 * Draws one downloadable contract as a TitledCard with a download icon. A click reports that same
 * contract to onDownloadContractClick.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimens
import contracts.Contract
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.itemPadding

class DownloadableItemsItemLambda(
    private val items: List<Contract>,
    private val onDownloadContractClick: (Contract) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller left a slot's bits unset, they are filled in from composer.changed. For
        // example, changed 0 with nothing changed gives flags of 2 or 16, which is 18.
        var flags = changed
        if (changed and 6 == 0) {
            flags = changed or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. Flags of 18 mask to 18, not 146,
        // so the card is drawn; flags of 146 with composer.skipping true skip it.
        if (flags and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contract = items[index]
            // The start and end group calls must stay paired around the card.
            composer.startReplaceableGroup(2061399338)
            val label = androidx.compose.foundation.a0_2.t(R.string.contract_tariff_download_button, composer)
            TitledCard(
                Modifier.padding(horizontal = Dimens.spacing).itemPadding(top = Dimens.spacing),
                contract.title,
                cornerRadius = Dimens.spacing,
                iconId = R.drawable.ic_download,
                label = label,
                onClick = { onDownloadContractClick(contract) }
            )
            composer.endReplaceableGroup()
        }
    }
}
