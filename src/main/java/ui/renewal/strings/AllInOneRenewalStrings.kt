/*
 * Supplies the text for the renewal screens from Android string resources, implementing
 * RenewalStringsSource so shared renewal code can ask for labels without touching resources
 * itself. It mixes all_in_one_ resources specific to this variant with renewal_ resources used for
 * tariff and cost rows. Plain labels are looked up once, while the two functions format a value
 * into their text on every call.
 */
package ui.renewal.strings

import android.content.Context
import nl.fennotec.app.R
import renewal.RenewalStringsSource

class AllInOneRenewalStrings(val context: Context) : RenewalStringsSource {

    /**
     * Each property is resolved when the object is constructed and then kept, so the text follows
     * the context's configuration at that moment, and a later language change needs a new
     * instance.
     */
    override val durationLabel: String = context.getString(R.string.all_in_one_renewal_duration)
    override val specificationsHeader: String = context.getString(R.string.renewal_tariffs_specifications_header)
    override val costsSummaryKey: String = context.getString(R.string.renewal_costs_summary_key)
    override val tvLabel: String = context.getString(R.string.all_in_one_renewal_tv)
    override val landlineLabel: String = context.getString(R.string.all_in_one_renewal_landline)
    override val costsFooter: String = context.getString(R.string.renewal_costs_footer)
    override val monthlyCosts: String = context.getString(R.string.all_in_one_renewal_monthly_costs)
    override val energySubheader: String = context.getString(R.string.renewal_tariffs_energy_subheader)
    override val tariffKey: String = context.getString(R.string.renewal_tariffs_tariff_key)
    override val peakTariffKey: String = context.getString(R.string.renewal_tariffs_peak_tariff_key)
    override val offPeakTariffKey: String = context.getString(R.string.renewal_tariffs_off_peak_tariff_key)
    override val costsEnergyKey: String = context.getString(R.string.renewal_costs_energy_key)
    override val fixedSupplyKey: String = context.getString(R.string.renewal_tariffs_fixed_supply_key)
    override val supplyKey: String = context.getString(R.string.renewal_tariffs_supply_key)
    override val supplyPeakKey: String = context.getString(R.string.renewal_tariffs_supply_peak_key)
    override val supplyOffPeakKey: String = context.getString(R.string.renewal_tariffs_supply_off_peak_key)
    override val energyTaxKey: String = context.getString(R.string.renewal_tariffs_energy_tax_key)
    override val energyTaxReductionKey: String = context.getString(R.string.renewal_tariffs_energy_tax_reduction_key)
    override val odeKey: String = context.getString(R.string.renewal_tariffs_ode_key)
    override val transportKey: String = context.getString(R.string.renewal_tariffs_transport_key)
    override val gasSubheader: String = context.getString(R.string.renewal_tariffs_gas_subheader)
    override val costsGasKey: String = context.getString(R.string.renewal_costs_gas_key)
    override val cashbackKey: String = context.getString(R.string.renewal_costs_cashback_key)
    override val combinationDiscount: String = context.getString(R.string.all_in_one_renewal_combination_discount)

    /**
     * months is passed as an Int format argument, e.g. 12 fills the resource's placeholder with
     * 12.
     */
    override fun getContractMonthDuration(months: Int): String = context.getString(R.string.all_in_one_renewal_contract_month_duration, months)

    /**
     * speed is first turned into text, e.g. 500 into "500", so the placeholder it fills must
     * accept a string.
     */
    override fun getInternetLabel(speed: Int): String = context.getString(R.string.all_in_one_renewal_internet, "$speed")
}
