/*
 * Shows the lazy-list card for a pending energy contract. It is a titled card with the pending
 * title in dim gray, a contract-check icon and an external-link icon, padded by Dimens.spacing at
 * the top and on both sides. A tap calls the onClick callback, which ContractListContent2 supplies
 * as onViewContractCardClicked.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.padding
import resources.ColorResources
import compose.Dimens

internal class PendingContractItem(private val onClick: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val energyContractPendingContractCardTitle =
                a0_2.t(R.string.energy_contract_pending_contract_card_title, composer)
            val color = ColorResources.colorResource(R.color.dim_gray, composer)
            val spacing = Dimens.spacing
            // Top padding is applied first and horizontal padding is chained after it, so both
            // apply to the same card; the other arguments stay zero or null.
            TitledCard(
                padding(Modifier, top = spacing).padding(horizontal = spacing),
                false,
                false,
                onClick,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                0.0f,
                0.0f,
                energyContractPendingContractCardTitle,
                color,
                0.0f,
                R.drawable.ic_external_link,
                null,
                R.drawable.ic_contract_check,
                null,
                null,
                composer,
                0,
                0,
                0,
                3489782
            )
        }
    }
}
