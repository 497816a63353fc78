/*
 * Supplies the localized texts for the energy insight details screen through the EnergyStrings
 * interface. Fixed titles and messages are resolved once from resources when the object is built,
 * and are then returned unchanged. Labels that take a unit and a date choose between a "current"
 * variant and a plain variant of a formatted resource. They make that choice by comparing the date
 * with today's date, which is read fresh on every call. An instance needs a Context that can
 * resolve resources when it is constructed.
 */
package nl.fennotec.app.dashboard.energy

import android.content.Context
import com.jalsanix.utility.utils.android.extensions.resolveFormattedString
import com.jalsanix.utility.utils.android.extensions.resolveString
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.EnergyStrings
import org.joda.time.LocalDate

class EnergyInsightDetailsTexts(private val context: Context) : EnergyStrings {

    /**
     * All twelve fields are resolved eagerly in the constructor, so they keep the language that
     * was active at that moment; a later locale change only shows up in a new instance.
     */
    private val electricityUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_electricity_usage)
    private val totalEnergyReturn: String = context.
        resolveString(R.string.dashboard_energy_insight_details_total_energy_return)
    private val gasUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_gas_usage)
    private val totalMelreRo: String = context.
        resolveString(R.string.dashboard_energy_insight_details_total_price_cap)
    private val estimatedElectricityUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_estimated_electricity_usage)
    private val estimatedElectricityReturn: String = context.
        resolveString(R.string.dashboard_energy_insight_details_estimated_electricity_return)
    private val estimatedGasUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_estimated_gas_usage)
    private val normalEnergyUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_normal_energy_usage)
    private val offPeakEnergyUsage: String = context.
        resolveString(R.string.dashboard_energy_insight_details_off_peak_energy_usage)
    private val energyUsageCosts: String = context.
        resolveString(R.string.dashboard_energy_insight_details_energy_usage_costs)
    private val gasUsageCosts: String = context.
        resolveString(R.string.dashboard_energy_insight_details_gas_usage_costs)
    private val expectedTotalCost: String = context.
        resolveString(R.string.dashboard_energy_insight_details_expected_total_cost)

    /**
     * The plain getters only hand back a prebuilt field, and the slot-to-resource mapping does not
     * follow the names: the title comes from the gas usage resource and the subtitle from the
     * estimated electricity return resource, for example.
     */
    override fun getTitle(): String = gasUsage
    override fun getSubtitle(): String = estimatedElectricityReturn
    override fun getEmptyMessage(): String = totalEnergyReturn

    /**
     * getUnitName and getUnitLabel differ only in the resource: energy_amount_and_unit here and
     * gas_amount_and_unit below. The unit is passed through as the format argument exactly as
     * given.
     */
    override fun getUnitName(unit: String?): String {
        return context.resolveFormattedString(R.string.energy_amount_and_unit, unit)
    }

    override fun getUnitLabel(unit: String?): String {
        return context.resolveFormattedString(R.string.gas_amount_and_unit, unit)
    }

    override fun getDailyUsageLabel(unit: String?, date: LocalDate): String {
        // Both month and year must match today. A date in today's month but one year earlier
        // matches on monthOfYear alone, and it must fall through to the plain month header.
        val today = LocalDate.now()
        return if (date.monthOfYear == today.monthOfYear &&
            date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_current_month, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_month, unit)
        }
    }

    override fun getMonthlyUsageLabel(unit: String?, date: LocalDate): String {
        // Only the year is compared, so any date in the current calendar year, past or future,
        // gets the current-year header.
        val today = LocalDate.now()
        return if (date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_current_year, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_year, unit)
        }
    }

    override fun getYearlyUsageLabel(unit: String?, date: LocalDate): String {
        // Full date equality means only today gets the current-day header, and yesterday or any
        // other day gets the generic day header. LocalDate.now() uses the default time zone, so
        // the result can flip at local midnight between two calls.
        return if (date == LocalDate.now()) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_current_day, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_item_selected_header_for_day, unit)
        }
    }

    override fun getCostsTitle(): String = gasUsageCosts

    /**
     * Same today-versus-other-day choice as getYearlyUsageLabel, but with the cost headers instead
     * of the energy item headers.
     */
    override fun getCostsLabel(unit: String?, date: LocalDate): String {
        return if (date == LocalDate.now()) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_current_day, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_day, unit)
        }
    }

    override fun getReadingsTitle(): String = energyUsageCosts
    override fun getReadingsSubtitle(): String = normalEnergyUsage

    override fun getTariffsTitle(): String = electricityUsage
    override fun getTariffsSubtitle(): String = offPeakEnergyUsage

    override fun getSavingsTitle(): String = estimatedElectricityUsage
    override fun getSavingsSubtitle(): String = expectedTotalCost

    /**
     * Month-level choice like getDailyUsageLabel, using the energy return headers.
     */
    override fun getPeriodDescription(unit: String?, date: LocalDate): String {
        val today = LocalDate.now()
        return if (date.monthOfYear == today.monthOfYear &&
            date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_current_month, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_month, unit)
        }
    }

    /**
     * Day-level choice using the energy return headers.
     */
    override fun getPeriodSummary(unit: String?, date: LocalDate): String {
        return if (date == LocalDate.now()) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_current_day, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_day, unit)
        }
    }

    override fun getLoadingText(): String = estimatedGasUsage
    override fun getErrorText(): String = totalMelreRo

    /**
     * Month-level choice using the cost headers.
     */
    override fun getComparisonLabel(unit: String?, date: LocalDate): String {
        val today = LocalDate.now()
        return if (date.monthOfYear == today.monthOfYear &&
            date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_current_month, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_month, unit)
        }
    }

    /**
     * Year-level choice using the energy return headers; only the year is compared.
     */
    override fun getComparisonDescription(unit: String?, date: LocalDate): String {
        val today = LocalDate.now()
        return if (date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_current_year, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_energy_return_item_selected_header_for_year, unit)
        }
    }

    /**
     * Year-level choice using the cost headers. Together with getComparisonLabel and
     * getCostsLabel, cost headers are chosen at day, month and year level.
     */
    override fun getComparisonSummary(unit: String?, date: LocalDate): String {
        val today = LocalDate.now()
        return if (date.year == today.year) {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_current_year, unit)
        } else {
            context.resolveFormattedString(R.string.dashboard_energy_insight_details_cost_item_selected_header_for_year, unit)
        }
    }
}
