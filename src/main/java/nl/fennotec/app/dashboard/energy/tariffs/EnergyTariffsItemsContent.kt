/*
 * Replays a TariffSelector call with a stored BankItemList, the current page and a page click
 * callback, so the selector can be redrawn from these values with a new composer. A null page is
 * forwarded as it is.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import items.BankItemList
import app.energy.tariff.EnergyTariffsDayItem

class EnergyTariffsItemsContent(
    val items: BankItemList,
    val page: EnergyTariffsDayItem?,
    val onPageItemClick: (EnergyTariffsDayItem) -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        TariffSelector(
            items = items,
            page = page,
            onPageItemClick = onPageItemClick,
            modifier = modifier,
            composer = composer,
            changedMask0 = a_2.o(changedFlags or 1),
            changedMask1 = defaultFlags,
        )
    }
}
