/*
 * A tariff card's title with optional electricity and gas split tariffs, re-exposed through alias
 * getters.
 */
package app.energy.tariff

data class EnergyTariffOverviewUIModel(
    val title: String,
    val electricityTariffSplit: EnergySplitTariffUIModel?,
    val gasTariffSplit: EnergySplitTariffUIModel?,
) {
    // The names the tariff card reads.
    val tariffTitle get() = title
    /**
     * Passes a null split through unchanged.
     */
    val tariffElectricityTariff get() = electricityTariffSplit
    val tariffGasTariff get() = gasTariffSplit
}
