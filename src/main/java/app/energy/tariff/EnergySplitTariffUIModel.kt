package app.energy.tariff

/**
 * Only total is required; each component is null when not shown.
 */
data class EnergySplitTariffUIModel(
    val total: String,
    val vat: String?,
    val commodity: String?,
    val surcharge: String?,
    val energyTax: String?,
) {
    /** [total], the amount a tariff row shows. */
    val amount: String get() = total
}
