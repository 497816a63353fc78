package app.energy.tariff

import collections.BankItemList
import collections.toBankItemList

data class EnergyTariffsDaysUIModel(
    val items: BankItemList<EnergyTariffsDayItem>,
    val selectedItemIndex: Int,
) {
    /**
     * Separators are dropped, so indices here differ from indices into items.
     */
    val dayItems: BankItemList<EnergyTariffsDayItem.EnergyTariffsDayUIModel> =
        items.mapNotNull { it as? EnergyTariffsDayItem.EnergyTariffsDayUIModel }.toBankItemList()

    /**
     * Null when the index is out of range of dayItems.
     */
    val selectedDay = dayItems.getOrNull(selectedItemIndex)

    // The names the tariffs details screen reads: the pager's pages are the days.
    val days get() = dayItems
    val selectedPosition get() = selectedItemIndex
}
