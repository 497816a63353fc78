/*
 * Implements the renewal text contract by reading each label from string resources through the
 * given context. Functions and properties alike look the string up on every call, so nothing is
 * cached and each label follows the context's current resources.
 */
package text

import android.content.Context
import nl.fennotec.app.R

/** The renewal labels from the app's string resources. */
class ResourceTextProvider(private val context: Context) : TextProvider {
    /**
     * title is the electricity section heading of the renewal tariffs, declared in TextProvider
     * rather than in RenewalLabels.
     */
    override fun title(): String = context.getString(R.string.renewal_tariffs_electricity_title)

    /**
     * lanteRiaLabel supplies the electricity costs label of the overview.
     */
    override fun lanteRiaLabel(): String = context.getString(R.string.renewal_costs_electricity)

    override fun gasCostsLabel(): String = context.getString(R.string.renewal_costs_gas)

    override fun cashbackLabel(): String = context.getString(R.string.renewal_costs_cashback)

    override fun totalCostsLabel(): String = context.getString(R.string.renewal_costs_total)

    override fun energySubsectionTitle(): String = context.getString(R.string.renewal_costs_energy_title)

    /**
     * The resource is a format string; maximumDownloadSpeed fills its placeholder, so 50 yields
     * the label naming 50.
     */
    override fun dslCostsLabel(maximumDownloadSpeed: Int): String =
        context.getString(R.string.renewal_costs_internet, maximumDownloadSpeed)

    override fun tvCostsLabel(): String = context.getString(R.string.renewal_costs_tv)

    override fun voipCostsLabel(): String = context.getString(R.string.renewal_costs_voip)

    override fun combiDiscountLabel(): String = context.getString(R.string.renewal_costs_combi_discount)

    override fun contractDurationLabel(): String = context.getString(R.string.renewal_costs_contract_duration)

    /**
     * months fills the duration format string's placeholder; for example, 12 yields the text
     * naming 12.
     */
    override fun contractDurationValue(months: Int): String =
        context.getString(R.string.renewal_costs_contract_duration_value, months)

    override fun totalMonthlyCostsLabel(): String = context.getString(R.string.renewal_costs_total_monthly)

    /**
     * These RenewalLabels properties have custom getters, so each read resolves the resource
     * again.
     */
    override val currentTitle: String get() = context.getString(R.string.renewal_tariffs_current_title)
    override val newTitle: String get() = context.getString(R.string.renewal_tariffs_new_title)
    override val supplyLabel: String get() = context.getString(R.string.renewal_tariffs_supply)
    override val offPeakSupplyLabel: String get() = context.getString(R.string.renewal_tariffs_normal_supply)
    override val offPeakSupplyRateLabel: String get() = context.getString(R.string.renewal_tariffs_off_peak_supply)
    override val taxLabel: String get() = context.getString(R.string.renewal_tariffs_tax)
    override val odeLabel: String get() = context.getString(R.string.renewal_tariffs_ode)
    override val fixedSupplyLabel: String get() = context.getString(R.string.renewal_tariffs_fixed_supply)
    override val taxReductionLabel: String get() = context.getString(R.string.renewal_tariffs_tax_reduction)
    override val transportLabel: String get() = context.getString(R.string.renewal_tariffs_transport)
    override val totalLabel: String get() = context.getString(R.string.renewal_tariffs_total)
    override val newTotalLabel: String get() = context.getString(R.string.renewal_tariffs_new_total)
    override val gasSupplyLabel: String get() = context.getString(R.string.renewal_tariffs_gas_supply)
    override val gasOffPeakLabel: String get() = context.getString(R.string.renewal_tariffs_gas_normal)
    override val gasTariffLabel: String get() = context.getString(R.string.renewal_tariffs_gas_off_peak)
}
